// Stand-in for the InAppUpdater library's UpdateManager: the app only declares a field of this type.
package com.sanojpunchihewa.updatemanager

class UpdateManager

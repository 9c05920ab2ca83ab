/*
 * Lets the singleton Dagger component inject dependencies into an AppController instance.
 */
package com.synoza.driverapp;

public interface AppController_GeneratedInjector {
    void injectAppController(AppController unsafeCaseAppController);
}

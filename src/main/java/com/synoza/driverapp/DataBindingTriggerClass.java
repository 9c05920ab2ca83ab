package com.synoza.driverapp;

/**
 * A generated class to force data binding to trigger and generate all
 * necessary classes. It isn't guaranteed this class name won't collide. If
 * this class does collide with another library that uses data binding, that
 * library won't work.
 */
public class DataBindingTriggerClass {
}

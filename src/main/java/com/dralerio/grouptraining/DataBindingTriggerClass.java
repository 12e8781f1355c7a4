/*
 * Declares an empty public class with no fields or methods.
 */
package com.dralerio.grouptraining;

public class DataBindingTriggerClass {
}

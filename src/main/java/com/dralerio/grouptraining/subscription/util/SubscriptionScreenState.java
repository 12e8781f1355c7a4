/*
 * Two modes of the subscription screen. Selecting a plan sets VIEW.
 */
package com.dralerio.grouptraining.subscription.util;

public enum SubscriptionScreenState {
    VIEW,EDIT
}

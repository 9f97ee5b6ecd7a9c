/*
 * Declares an empty class with no fields or methods.
 */
package com.obritor.stepcount.bean;

public class ReceiveRewardBean {
}

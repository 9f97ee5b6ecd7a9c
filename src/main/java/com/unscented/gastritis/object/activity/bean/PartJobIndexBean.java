/*
 * Declares an empty class with no fields or methods.
 */
package com.unscented.gastritis.object.activity.bean;

public class PartJobIndexBean {
}

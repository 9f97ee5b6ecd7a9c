/*
 * Declares an empty class with no fields or methods.
 */
package com.obritor.cpa.bean;

public class CpaAttributeInfo {
}

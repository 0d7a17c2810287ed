/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zenvevan.melvelin.bean;

public class IntlBookLowerest
{
}

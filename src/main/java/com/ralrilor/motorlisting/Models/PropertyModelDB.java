/*
 * Empty model class declaring no fields or methods.
 */
package com.ralrilor.motorlisting.Models;

public class PropertyModelDB {
}

/*
 * Holds no fields, so Gson maps no reply data into it.
 */
package com.ralrilor.motorlisting.Models.ForgetPasswordModel;

public class ForgetPasswordResponse {
}

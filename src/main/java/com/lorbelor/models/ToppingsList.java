/*
 * Serializable class that declares no fields or methods.
 */
package com.lorbelor.models;

import java.io.Serializable;

public class  ToppingsList implements Serializable
{
}

/*
 * Holds a distance and a delivery charge, with no accessors or logic.
 */
package com.lorbelor.models;

import java.io.Serializable;

public class CheckCartModel implements Serializable {

	private double				distance		=	0.0;
	private float				deliveryCharges	=	0;

}

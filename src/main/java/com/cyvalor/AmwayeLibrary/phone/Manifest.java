/*
 * Holds the app's C2D_MESSAGE permission name, prefixed with the application id.
 */
package com.cyvalor.AmwayeLibrary.phone;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.cyvalor.AmwayeLibrary.phone.permission.C2D_MESSAGE";
	}
}

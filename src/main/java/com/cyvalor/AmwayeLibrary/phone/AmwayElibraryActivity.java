/*
 * Root launcher activity that inherits all startup behaviour from TiRootActivity unchanged.
 */
package com.cyvalor.AmwayeLibrary.phone;

import org.appcelerator.titanium.TiRootActivity;

public final class AmwayElibraryActivity extends TiRootActivity {}

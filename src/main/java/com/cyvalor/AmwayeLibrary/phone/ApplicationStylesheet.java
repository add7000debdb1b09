/*
 * Empty TiStylesheet subclass, installed as the application stylesheet during onCreate.
 */
package com.cyvalor.AmwayeLibrary.phone;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}

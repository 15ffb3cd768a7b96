/*
 * Subclasses FileProvider unchanged, giving the app its own provider class name.
 */
package com.alrelio.cloud.util;

import androidx.core.content.FileProvider;

public class FzFileProvider extends FileProvider {

}

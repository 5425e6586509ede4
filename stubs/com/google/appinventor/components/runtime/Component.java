/* Stand-in for the builder's component runtime: what every component of a screen is. */
package com.google.appinventor.components.runtime;

public interface Component {
}

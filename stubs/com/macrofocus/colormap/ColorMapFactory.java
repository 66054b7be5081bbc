// Stand-in for the outside library's interface of the same name: the type only has to exist.
package com.macrofocus.colormap;

public interface ColorMapFactory {
}

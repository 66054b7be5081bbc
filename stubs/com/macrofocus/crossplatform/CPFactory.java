// Stand-in for the outside library's interface of the same name: the type only has to exist.
package com.macrofocus.crossplatform;

/**
 * Cross-platform factory of colours C, fonts F and images I.
 */
public interface CPFactory<C, F, I> {
}

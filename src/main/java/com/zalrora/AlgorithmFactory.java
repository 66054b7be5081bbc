package com.zalrora;

/**
 * Factory of the algorithms of a treemap, handed to the settings persistence; the settings that this web
 * application serves ask it for none.
 *
 */
public class AlgorithmFactory {
    private static final AlgorithmFactory INSTANCE = new AlgorithmFactory();

    public static AlgorithmFactory getInstance() {
        return INSTANCE;
    }
}

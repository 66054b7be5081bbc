package com.zalrora;

/**
 * Factory of the aggregations of a treemap, handed to the settings persistence; the settings that this web
 * application serves ask it for none.
 *
 */
public class AggregationFactory {
    private static final AggregationFactory INSTANCE = new AggregationFactory();

    public static AggregationFactory getInstance() {
        return INSTANCE;
    }
}

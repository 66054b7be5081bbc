package com.zalrora;

/**
 * How the rectangles of one level of a treemap are drawn.
 *
 */
public class TreeMapFieldSettings {
    private double borderThickness = 1;

    public double getBorderThickness() {
        return borderThickness;
    }

    public void setBorderThickness(double borderThickness) {
        this.borderThickness = borderThickness;
    }
}

package app.scene;

import android.graphics.Canvas;

/**
 * Element of a scene tree. A node belongs to at most one {@link GroupNode}, its parent; a plain
 * node draws nothing itself, subclasses draw their content in {@link #draw(Canvas)}.
 */
public class Node {
    private Node parent;

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * Releases what the node holds; the base node holds nothing.
     */
    public void clear() {
    }

    public void draw(Canvas canvas) {
    }
}

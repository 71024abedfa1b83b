/*
 * Builds a tree of Nodes in which a group holds an ordered child list, keeps each child's parent
 * link in step with that list, and draws itself and then every child.
 */
package app.scene;

import android.graphics.Canvas;
import java.util.ArrayList;

public class GroupNode extends Node {
    public ArrayList<Node> children = new ArrayList<>();

    public void updateChildren() {
        if (children == null) {
            return;
        }
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            Node child = children.get(i);
            if (child instanceof GroupNode) {
                ((GroupNode) child).updateChildren();
            }
        }
    }

    public void removeChild(Node child) {
        children.remove(child);
        child.setParent(null);
    }

    @Override
    public void clear() {
        children.clear();
        super.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws its own content first, then children in list order, so later children paint over
        // earlier ones.
        super.draw(canvas);

        final int size = children.size();
        for (int i = 0; i < size; i++) {
            Node child = children.get(i);
            child.draw(canvas);
        }
    }

    /**
     * If the child is already in this group, removeChild drops its first, older entry, so the
     * child moves to the end. setParent must come last because removeChild resets the parent to
     * null.
     */
    public void addChild(Node child) {
        children.add(child);

        // detach the child from its previous parent
        if (child.getParent() != null) {
            ((GroupNode) child.getParent()).removeChild(child);
        }

        child.setParent(this);
    }

    public void removeAllChildren() {
        children.clear();
    }
}

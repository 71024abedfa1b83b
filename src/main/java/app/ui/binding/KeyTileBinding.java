/*
 * Wraps the key_tile layout: a ConstraintLayout root with six ImageViews and six TextViews.
 * inflate inflates it detached, optionally adds it to the parent and passes it to bind. bind
 * checks the twelve ids one after another in a nested chain. When every view exists it builds the
 * holder; otherwise it throws a NullPointerException naming the first id, in lookup order, that
 * was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

public final class KeyTileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrow;
    public final TextView caption;
    public final TextView detail;
    public final ImageView indicator;
    /**
     * thumbnail is bound from the tile__image id, while the other fields share their id's suffix.
     */
    public final ImageView thumbnail;
    public final ImageView badge;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView chevron;
    public final TextView hint;

    /**
     * note and accent are passed last to the constructor, but bind looks up accent before note.
     */
    public final TextView note;

    public final ImageView accent;

    /**
     * Parameter order matches the argument order at the single call in bind. That order differs
     * from the lookup order in two places: badge is found after subtitle, and note after accent.
     */
    private KeyTileBinding(ConstraintLayout rootView, ImageView arrow, TextView caption,
                           TextView detail, ImageView indicator, ImageView thumbnail, ImageView badge,
                           TextView subtitle, TextView title, ImageView chevron, TextView hint, TextView note, ImageView accent) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.caption = caption;
        this.detail = detail;
        this.indicator = indicator;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.subtitle = subtitle;
        this.title = title;
        this.chevron = chevron;
        this.hint = hint;
        this.note = note;
        this.accent = accent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the call returns the tile root itself. When
        // attachToParent is true, the parent must be non-null for addView.
        View view = inflater.inflate(R.layout.key_tile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static KeyTileBinding bind(View rootView) {
        // The lookup order decides which id an error reports. A tile missing both tile__badge and
        // tile__hint fails on tile__badge, because badge is checked first and the chain stops
        // there.
        int id = R.id.tile__arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = R.id.tile__caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption != null) {
                id = R.id.tile__detail;
                TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detail != null) {
                    id = R.id.tile__indicator;
                    ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        // The image id feeds the thumbnail field, so renaming either side needs
                        // the other kept in step.
                        id = R.id.tile__image;
                        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbnail != null) {
                            id = R.id.tile__subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = R.id.tile__badge;
                                ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (badge != null) {
                                    id = R.id.tile__title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        id = R.id.tile__chevron;
                                        ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (chevron != null) {
                                            id = R.id.tile__hint;
                                            TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (hint != null) {
                                                id = R.id.tile__accent;
                                                ImageView accent = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (accent != null) {
                                                    id = R.id.tile__note;
                                                    TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (note != null) {
                                                        // The root is cast to ConstraintLayout, so bind
                                                        // rejects a tile whose top view is another type with
                                                        // ClassCastException.
                                                        return new KeyTileBinding((ConstraintLayout) rootView, arrow, caption, detail, indicator, thumbnail, badge, subtitle, title, chevron, hint, note, accent);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

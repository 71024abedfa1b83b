/*
 * Binds the message layout's title and message TextViews to whatever parent the layout is inflated
 * into. inflateInto adds the layout to the given parent and then binds the parent. The holder's
 * root is therefore the caller's ViewGroup, not a view created here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

import java.util.Objects;

public final class MessageBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleText;
    public final TextView messageText;

    private MessageBinding(View rootView, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MessageBinding inflateInto(LayoutInflater inflater, ViewGroup parent) {
        // parent is mandatory because the layout is inflated into it and it becomes the binding
        // root.
        Objects.requireNonNull(parent, "parent");
        // Inflates straight into the parent, so the parent itself is bound.
        int added = R.layout.message;
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        inflater.inflate(added, parent);
        return bind(parent);
    }

    public static MessageBinding bind(View rootView) {
        // titleText is the child with id content and messageText the one with id message. rootView
        // is kept as a plain View, so no cast limits its type.
        int id = R.id.content;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                return new MessageBinding(rootView, title, message);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

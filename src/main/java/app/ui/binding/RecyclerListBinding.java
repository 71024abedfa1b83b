/*
 * Binds the recycler_list layout, a LinearLayout root holding one RecyclerView. inflate creates
 * the layout detached, adds it to the parent when asked and passes it to bind. bind finds the
 * RecyclerView by id or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

public final class RecyclerListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the LinearLayout root. A null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RecyclerListBinding bind(View rootView) {
        int id = R.id.recycler_list__recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            // The root cast requires the top view to be a LinearLayout.
            return new RecyclerListBinding((LinearLayout) rootView, recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

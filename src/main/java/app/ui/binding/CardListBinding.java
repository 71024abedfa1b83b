/*
 * Holds the views of the card_list layout: a LinearLayout root with a divider, a ScrollView and
 * five CardViews. inflate inflates the layout detached from the parent, adds it when asked and
 * passes it to bind. bind resolves each child id in a fixed order and constructs the holder only
 * once all seven are found. Only the three-argument inflate exists, so callers without a parent
 * pass null and false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valtalor.keyboard.R;

public final class CardListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View divider;
    public final ScrollView scrollContent;
    public final CardView firstCard;

    public final CardView fifthCard;
    public final CardView fourthCard;
    public final CardView secondCard;
    public final CardView thirdCard;

    /**
     * Argument order is divider, scroll, then cards one to five, and bind passes them in that
     * order. Reordering here must be mirrored there.
     */
    private CardListBinding(LinearLayout rootView, View divider, ScrollView scrollContent,
                            CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard) {
        this.rootView = rootView;
        this.divider = divider;
        this.scrollContent = scrollContent;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card list root itself. The view is added
        // by hand afterwards, which needs a non-null parent.
        View view = inflater.inflate(R.layout.card_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardListBinding bind(View rootView) {
        // Lookups run divider, scroll, then cards one to five, and the first missing view stops
        // the chain with id left at that view. For example, a layout lacking card_three fails
        // naming card_list__card_three, even if later cards are also absent.
        int id = R.id.card_list__divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.card_list__scroll;
            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll != null) {
                id = R.id.card_list__card_one;
                CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardOne != null) {
                    id = R.id.card_list__card_two;
                    CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardTwo != null) {
                        id = R.id.card_list__card_three;
                        CardView cardThree = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardThree != null) {
                            id = R.id.card_list__card_four;
                            CardView cardFour = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardFour != null) {
                                id = R.id.card_list__card_five;
                                CardView cardFive = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardFive != null) {
                                    // The cast to LinearLayout means bind accepts only a card list
                                    // whose top view is a LinearLayout.
                                    return new CardListBinding((LinearLayout) rootView, divider, scroll, cardOne, cardTwo, cardThree, cardFour, cardFive);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

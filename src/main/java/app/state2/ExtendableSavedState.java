/*
 * Saved view state that carries a map of named Bundles alongside the superclass state.
 * writeToParcel writes the superclass state, the entry count, a key array and then a parallel
 * Bundle array. The private Parcel constructor reads them back in that same order and rebuilds the
 * map, so the two must change together. CREATOR routes both createFromParcel variants to that
 * constructor.
 */
package app.state2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // The count goes first so that the reader can size its arrays before reading; an empty map
        // writes 0 and two empty arrays.
        int size = states.size();
        out.writeInt(size);
        String[] stateKeys = new String[size];
        Bundle[] stateValues = new Bundle[size];
        // Index i of both arrays holds one entry, so each key stays paired with its Bundle after
        // the round trip.
        for (int i = 0; i < size; i++) {
            stateKeys[i] = states.keyAt(i);
            stateValues[i] = states.valueAt(i);
        }
        out.writeStringArray(stateKeys);
        out.writeTypedArray(stateValues, 0);

    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        int size = source.readInt();
        String[] stateKeys = new String[size];
        source.readStringArray(stateKeys);
        Bundle[] stateValues = new Bundle[size];
        // Each Bundle is rebuilt with Bundle.CREATOR, in the same order as the keys read above.
        source.readTypedArray(stateValues, Bundle.CREATOR);

        states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            states.put(stateKeys[i], stateValues[i]);
        }
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new ExtendableSavedState(source, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel source) {
                    // Without a loader, null is passed on to the superclass constructor.
                    return new ExtendableSavedState(source, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}

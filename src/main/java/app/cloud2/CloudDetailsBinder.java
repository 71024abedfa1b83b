package app.cloud2;

import app.cloud.CustomTagStore;

import de.valtalor.connect.app.main.fragments.CloudDetailsFragment;

public final class CloudDetailsBinder {

  // Injects the store into the fragment's field.
  public static void setFragmentState(CloudDetailsFragment bindable, CustomTagStore data){
    bindable.customEventDataProvider = data;
  }

}

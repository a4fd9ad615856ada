/*
 * Writes a GiroPresentationModel into an Android Parcel and rebuilds it from one, for Parceler's
 * runtime. writeToParcel and CREATOR each start a fresh IdentityCollection and then call the
 * static write and read. These two first exchange an int key, so an instance already seen in the
 * same parcel is written once and comes back as the same object. Six strings are followed by the
 * inherited adSize and type, which are reached by name through InjectionUtil.
 */
package com.ralvirix.mitelefe.sections.container.giro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvirix.useCases.section.ContentModel;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Parceler wrapper; the field order in write and read must match.
public class GiroPresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<GiroPresentationModel> {

  private GiroPresentationModel model;

  public GiroPresentationModel$$Parcelable(GiroPresentationModel giroPresentationModel) {
    model = giroPresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(model, parcel, flags, new IdentityCollection());
  }

  public static void write(GiroPresentationModel giroPresentationModel, Parcel parcel, int flags, IdentityCollection identity) {
    // A key of -1 means this instance is not yet in the parcel; otherwise only its existing key is
    // written as a back-reference.
    int key = identity.getKey(giroPresentationModel);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so that read can match later back-references to it.
      parcel.writeInt(identity.put(giroPresentationModel));
      parcel.writeString(giroPresentationModel.callToActionBackground);
      parcel.writeString(giroPresentationModel.backgroun);
      parcel.writeString(giroPresentationModel.subtitle);
      parcel.writeString(giroPresentationModel.title);
      parcel.writeString(giroPresentationModel.calltoActionDeeplink);
      parcel.writeString(giroPresentationModel.callToAction);
      // adSize and type are fields of ContentModel looked up by name by reflection, so renaming
      // them there breaks this only at runtime.
      parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ContentModel.class, giroPresentationModel, "adSize").intValue());
      parcel.writeString(InjectionUtil.getField(String.class, ContentModel.class, giroPresentationModel, "type"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public GiroPresentationModel getParcel() {
    return model;
  }

  public static final Parcelable.Creator<GiroPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<GiroPresentationModel$$Parcelable>() {
    @Override
    public GiroPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      return new GiroPresentationModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public GiroPresentationModel$$Parcelable[] newArray(int size) {
      return new GiroPresentationModel$$Parcelable[size];
    }
  };

  /**
   * Reads the key first: a known key returns the object already built, and an unknown key means
   * the full field list follows.
   */
  public static GiroPresentationModel read(Parcel parcel, IdentityCollection identity) {
    GiroPresentationModel result;
    int key = parcel.readInt();
    if (identity.containsKey(key)) {
      // A reserved key belongs to an object still being built further up the call stack, so
      // returning it would hand out a partly filled instance.
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      result = (GiroPresentationModel) identity.get(key);
    } else {
      // The new object is registered under a reserved id before its fields are read, so a nested
      // reference to it during reading hits the loop check above.
      int id = identity.reserve();
      GiroPresentationModel created = new GiroPresentationModel();
      identity.put(id, created);
      created.callToActionBackground = parcel.readString();
      created.backgroun = parcel.readString();
      created.subtitle = parcel.readString();
      created.title = parcel.readString();
      created.calltoActionDeeplink = parcel.readString();
      created.callToAction = parcel.readString();
      InjectionUtil.setField(ContentModel.class, created, "adSize", parcel.readInt());
      InjectionUtil.setField(ContentModel.class, created, "type", parcel.readString());
      result = created;
      // Also stores the finished object under the key that write put in the parcel, so later
      // back-references with that key resolve to it.
      identity.put(key, result);
    }
    return result;
  }

}

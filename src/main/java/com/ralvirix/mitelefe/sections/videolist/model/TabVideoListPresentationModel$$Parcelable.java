/*
 * Carries a TabVideoListPresentationModel through an Android Parcel. Parceler's IdentityCollection
 * lets the same instance be written once and then referred back to by key. write puts out a key
 * and, for an instance not seen before, six string fields. Those fields are read through
 * InjectionUtil reflection or, for title, by direct access. read takes the key and either returns
 * an instance already rebuilt or creates one and fills the same fields. It must read them in the
 * same order write puts them out.
 */
package com.ralvirix.mitelefe.sections.videolist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabVideoListPresentationModel$$Parcelable implements Parcelable, ParcelWrapper<TabVideoListPresentationModel>
{

  private TabVideoListPresentationModel model$$0;
  /**
   * Android calls createFromParcel with a fresh IdentityCollection for each top-level unwrap, so
   * keys are only meaningful within one parcel.
   */
  public static final Parcelable.Creator<TabVideoListPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<TabVideoListPresentationModel$$Parcelable>() {

    public TabVideoListPresentationModel$$Parcelable createFromParcel(Parcel in) {
      return new TabVideoListPresentationModel$$Parcelable(TabVideoListPresentationModel$$Parcelable.read(in, new IdentityCollection()));
    }

    public TabVideoListPresentationModel$$Parcelable[] newArray(int size) {
      return new TabVideoListPresentationModel$$Parcelable[size] ;
    }

  }
  ;

  public TabVideoListPresentationModel$$Parcelable(TabVideoListPresentationModel tabVideoListPresentationModel$$2) {
    model$$0 = tabVideoListPresentationModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write also starts a fresh IdentityCollection, mirroring createFromParcel.
    write(model$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TabVideoListPresentationModel model$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    // A key other than -1 means this instance was already written to this parcel. In that case
    // only the key goes out and no fields follow.
    int key$$0 = identity$$0 .getKey(model$$1);
    if (key$$0 != -1)     {
      parcel$$1.writeInt(key$$0);
    } else {
      // put registers the instance and returns its new key. read later uses that key to tell a
      // first occurrence from a repeat.
      parcel$$1.writeInt(identity$$0 .put(model$$1));
      // Fields go out in this order: query, sectionId, sectionSlug, id, title, slug. read consumes
      // them in exactly this order, so adding or moving a field means changing both methods.
      parcel$$1.writeString(((String) InjectionUtil.getField(String.class, TabVideoListPresentationModel.class, model$$1, "query")));
      parcel$$1.writeString(((String) InjectionUtil.getField(String.class, TabVideoListPresentationModel.class, model$$1, "sectionId")));
      parcel$$1.writeString(((String) InjectionUtil.getField(String.class, TabPresentationModel.class, model$$1, "sectionSlug")));
      parcel$$1.writeString(((String) InjectionUtil.getField(String.class, TabPresentationModel.class, model$$1, "id")));
      parcel$$1.writeString(model$$1 .title);
      parcel$$1.writeString(((String) InjectionUtil.getField(String.class, TabPresentationModel.class, model$$1, "slug")));
    }
  }

  public int describeContents() {
    // No file descriptors are written, so there are no special content flags.
    return 0;
  }

  public TabVideoListPresentationModel getParcel() {
    return model$$0;
  }

  public static TabVideoListPresentationModel read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int key$$1 = parcel$$3 .readInt();
    TabVideoListPresentationModel model$$3;
    if (identity$$1 .containsKey(key$$1)) {
      // A reserved key means that instance is still being built further up the call stack. It
      // cannot be returned half-filled.
      if (identity$$1 .isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      model$$3 = ((TabVideoListPresentationModel) identity$$1 .get(key$$1));
    } else {
      // The id is reserved before any field is read, so a nested reference back to this model is
      // detected as a loop instead of recursing.
      int id$$0 = identity$$1 .reserve();
      TabVideoListPresentationModel model$$2 = new TabVideoListPresentationModel();
      identity$$1 .put(id$$0, model$$2);
      InjectionUtil.setField(TabVideoListPresentationModel.class, model$$2, "query", parcel$$3 .readString());
      InjectionUtil.setField(TabVideoListPresentationModel.class, model$$2, "sectionId", parcel$$3 .readString());
      InjectionUtil.setField(TabPresentationModel.class, model$$2, "sectionSlug", parcel$$3 .readString());
      InjectionUtil.setField(TabPresentationModel.class, model$$2, "id", parcel$$3 .readString());
      // title is assigned directly while the other fields go through InjectionUtil, matching how
      // write reads them.
      model$$2 .title = ((String) parcel$$3 .readString());
      InjectionUtil.setField(TabPresentationModel.class, model$$2, "slug", parcel$$3 .readString());
      model$$3 = model$$2;
      // The key read from the parcel is mapped to the finished model, so later repeats of that key
      // return this same instance.
      identity$$1 .put(key$$1, model$$3);
    }
    return model$$3;
  }

}

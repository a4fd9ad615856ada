/*
 * Writes a TabIframePresentationModel into a Parcel and rebuilds it. The first time an instance is
 * seen it is written as an id followed by its fields, and after that as the id alone. The
 * IdentityCollection passed through write and read keeps that id bookkeeping. url and title are
 * accessed directly, while sectionSlug, id and slug are declared on TabPresentationModel and
 * reached by name through InjectionUtil.
 */
package com.ralvirix.mitelefe.sections.iframe.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper. Fields travel in the fixed order url, sectionSlug, id, title, slug.
 */
public class TabIframePresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel>
{

  private com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel tabIframePresentationModel$$0;

  public TabIframePresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel tabIframePresentationModel) {
    tabIframePresentationModel$$0 = tabIframePresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection.
    TabIframePresentationModel$$Parcelable.write(tabIframePresentationModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a model not yet written into this parcel.
    int id = identityMap.getKey(model);
    if (id != (-1)) {
      parcel.writeInt(id);
    } else {
      // The model is registered before its fields, so any later reference to the same instance is
      // written as its id only.
      id = identityMap.put(model);
      parcel.writeInt(id);
      // The field order here must match read exactly: url first, then sectionSlug, id, title and
      // slug.
      parcel.writeString(model.url);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id"));
      parcel.writeString(model.title);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel getParcel() {
    return tabIframePresentationModel$$0;
  }

  public static com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel model;
    int id = parcel.readInt();
    // A repeated id yields the same instance. An id still reserved means that model is
    // mid-construction, and reading stops with an exception.
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      model = (com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel) identityMap.get(id);
    } else {
      // The new blank model takes a reserved slot before any field is read.
      int reservation = identityMap.reserve();
      model = new com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel();
      identityMap.put(reservation, model);
      // Strings can come back null, because writeString accepts null.
      model.url = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id", parcel.readString());
      model.title = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug", parcel.readString());
      // Maps the parcel's id to this model, so later references to that id resolve here.
      identityMap.put(id, model);
    }
    return model;
  }

  public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable>() {
    @Override
    public com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      // Android calls this to rebuild the wrapper; getParcel then returns the model.
      return new com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable[] newArray(int size) {
      return new com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel$$Parcelable[size];
    }
  };
}

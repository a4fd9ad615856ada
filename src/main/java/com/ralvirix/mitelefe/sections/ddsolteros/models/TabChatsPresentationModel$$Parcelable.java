/*
 * Carries a TabChatsPresentationModel through an Android Parcel by wrapping it and copying its
 * fields by name. The first time an instance is met in an IdentityCollection, write emits an
 * identity int followed by six strings in the order ad, atcode, sectionSlug, id, title, slug. read
 * consumes that layout in the same order, and for a repeated id it returns the instance already
 * rebuilt. writeToParcel and CREATOR connect both halves to the Parcelable contract.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabChatsPresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel>
{

  private com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel tabChatsPresentationModel$$0;

  public TabChatsPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel tabChatsPresentationModel) {
    tabChatsPresentationModel$$0 = tabChatsPresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per call limits identity sharing to what this one write reaches.
    TabChatsPresentationModel$$Parcelable.write(tabChatsPresentationModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel tabChatsPresentationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap.getKey(tabChatsPresentationModel);
    // An instance already in the map is written as its id alone. Writing the same model twice with
    // one map yields the id plus six strings, then just the id.
    if (id != (-1)) {
      parcel.writeInt(id);
    } else {
      // Registers the instance and writes its id before the fields, because read takes the int
      // first.
      id = identityMap.put(tabChatsPresentationModel);
      parcel.writeInt(id);
      // Private fields are fetched by name through InjectionUtil, naming the class that declares
      // each one; ad and atcode live on this subclass.
      java.lang.String ad = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel.class, tabChatsPresentationModel, "ad");
      
       parcel.writeString(ad);
      java.lang.String atcode = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel.class, tabChatsPresentationModel, "atcode");
      
       parcel.writeString(atcode);
      // sectionSlug, id and slug are declared on TabPresentationModel, so their lookups name that
      // class.
      java.lang.String sectionSlug = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel, "sectionSlug");
      
       parcel.writeString(sectionSlug);
      java.lang.String tabId = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel, "id");
      
       parcel.writeString(tabId);
       parcel.writeString(tabChatsPresentationModel.title);
      java.lang.String slug = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel, "slug");
      
       parcel.writeString(slug);
    }
  }

  @Override
  public int describeContents() {
    // Zero, as the parcel carries only strings and ints.
    return 0;
  }

  @Override
  public com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel getParcel() {
    return tabChatsPresentationModel$$0;
  }

  /**
   * Strings must be read in exactly the order write used; swapping two reads would put each value
   * into the wrong field.
   */
  public static com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel tabChatsPresentationModel$$1;
    int id = parcel.readInt();
    if (identityMap.containsKey(id)) {
      // A reserved id belongs to an instance still being built, so deserialization stops with an
      // exception.
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      tabChatsPresentationModel$$1 = (com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel) identityMap.get(id);
    } else {
      int reservation = identityMap.reserve();
      // Built through the no-argument constructor and stored under the reservation before any
      // field is filled.
      tabChatsPresentationModel$$1 = new com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel();
      identityMap.put(reservation, tabChatsPresentationModel$$1);
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel.class, tabChatsPresentationModel$$1, "ad", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel.class, tabChatsPresentationModel$$1, "atcode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel$$1, "sectionSlug", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel$$1, "id", parcel.readString());
      tabChatsPresentationModel$$1.title = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabChatsPresentationModel$$1, "slug", parcel.readString());
      // Records the instance under the id from the parcel, so a later occurrence of that id in
      // this read resolves to it.
      identityMap.put(id, tabChatsPresentationModel$$1);
    }
    return tabChatsPresentationModel$$1;
  }

  public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable>() {
    @Override
    public com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each rebuild starts a new identity map, so ids never carry across separate reads.
      return new com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable[] newArray(int size) {
      return new com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel$$Parcelable[size];
    }
  };
}

/*
 * Wraps a TabParticipantsPresentationModel so it can be written to and rebuilt from an Android
 * Parcel. write puts an identity int first. Only on an instance's first appearance in the
 * IdentityCollection does it follow the int with the strings ad, atcode, sectionSlug, id, title
 * and slug. read takes the int, then either returns the instance already rebuilt for it or reads
 * the six strings back in that same order. writeToParcel calls write with a new map, and CREATOR
 * calls read the same way.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabParticipantsPresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel>
{

  private com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel tabParticipantsPresentationModel$$0;

  public TabParticipantsPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel tabParticipantsPresentationModel) {
    tabParticipantsPresentationModel$$0 = tabParticipantsPresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write gets its own identity map, so only references reached within this call
    // are shared.
    TabParticipantsPresentationModel$$Parcelable.write(tabParticipantsPresentationModel$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Takes the identity map from the caller so a model reached twice within a larger write is
   * emitted only once.
   */
  public static void write(com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel tabParticipantsPresentationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap.getKey(tabParticipantsPresentationModel);
    // A model already in the map costs one int. For example, two writes of the same model through
    // one map produce the id and six strings, then the id alone.
    if (id != (-1)) {
      parcel.writeInt(id);
    } else {
      // The id is assigned and written ahead of the fields to match read, which consumes the int
      // before anything else.
      id = identityMap.put(tabParticipantsPresentationModel);
      parcel.writeInt(id);
      // InjectionUtil fetches private fields by name from the class that declares them; ad and
      // atcode belong to this subclass.
      java.lang.String ad = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel.class, tabParticipantsPresentationModel, "ad");
      
       parcel.writeString(ad);
      java.lang.String atcode = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel.class, tabParticipantsPresentationModel, "atcode");
      
       parcel.writeString(atcode);
      // These three by-name lookups target TabPresentationModel, where sectionSlug, id and slug
      // are declared.
      java.lang.String sectionSlug = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel, "sectionSlug");
      
       parcel.writeString(sectionSlug);
      java.lang.String tabId = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel, "id");
      
       parcel.writeString(tabId);
       parcel.writeString(tabParticipantsPresentationModel.title);
      java.lang.String slug = org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel, "slug");
      
       parcel.writeString(slug);
    }
  }

  @Override
  public int describeContents() {
    // Returns zero because only strings and ints go into the parcel.
    return 0;
  }

  @Override
  public com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel getParcel() {
    return tabParticipantsPresentationModel$$0;
  }

  /**
   * The six strings must come back in the exact order write emitted them; any reordering would
   * silently shift values between fields.
   */
  public static com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel tabParticipantsPresentationModel$$1;
    int id = parcel.readInt();
    if (identityMap.containsKey(id)) {
      // A reserved id marks an instance still under construction, so reading it again means a loop
      // and an exception is thrown.
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      tabParticipantsPresentationModel$$1 = (com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel) identityMap.get(id);
    } else {
      // A slot is reserved and the empty instance, built with the no-argument constructor, is
      // stored there before its fields are set.
      int reservation = identityMap.reserve();
      tabParticipantsPresentationModel$$1 = new com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel();
      identityMap.put(reservation, tabParticipantsPresentationModel$$1);
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel.class, tabParticipantsPresentationModel$$1, "ad", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel.class, tabParticipantsPresentationModel$$1, "atcode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel$$1, "sectionSlug", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel$$1, "id", parcel.readString());
      tabParticipantsPresentationModel$$1.title = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabParticipantsPresentationModel$$1, "slug", parcel.readString());
      // Stores the finished instance under the parcel's id so a later repeat of that id within
      // this read returns it.
      identityMap.put(id, tabParticipantsPresentationModel$$1);
    }
    return tabParticipantsPresentationModel$$1;
  }

  public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable>() {
    @Override
    public com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      // A new identity map is used per rebuild, so ids from one parcel read never match objects
      // from another.
      return new com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable[] newArray(int size) {
      return new com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel$$Parcelable[size];
    }
  };
}

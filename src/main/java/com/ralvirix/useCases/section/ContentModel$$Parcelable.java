/*
 * Moves a plain ContentModel through an Android Parcel with the same scheme as the card wrapper:
 * an int identity, then adSize and type. Identity ids let one instance written twice into a parcel
 * be read back as one object. The private fields are read and set by reflection through
 * InjectionUtil, by name.
 */
package com.ralvirix.useCases.section;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.useCases.section.ContentModel>
{

  private com.ralvirix.useCases.section.ContentModel contentModel$$0;
  /**
   * Each unparcel starts a fresh identity map, so shared references are matched only within one
   * parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.useCases.section.ContentModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.useCases.section.ContentModel$$Parcelable>()
  {


    public com.ralvirix.useCases.section.ContentModel$$Parcelable createFromParcel(Parcel parcel$$1)
    {
      return new com.ralvirix.useCases.section.ContentModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    public com.ralvirix.useCases.section.ContentModel$$Parcelable[] newArray(int size)
    {
      return new com.ralvirix.useCases.section.ContentModel$$Parcelable[size];
    }

  }
  ;

  public ContentModel$$Parcelable(com.ralvirix.useCases.section.ContentModel contentModel$$2) {
    contentModel$$0 = contentModel$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(contentModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes only the ContentModel fields: a subclass in the list comes back as a plain ContentModel
   * when the parcel is really marshalled.
   */
  public static void write(com.ralvirix.useCases.section.ContentModel contentModel$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
    int identity$$2 = identityMap$$2 .getKey(contentModel$$3);
    // An instance already written under this map goes out as its id only, with no fields after it.
    if (identity$$2 != (-1)) {
      parcel$$3 .writeInt(identity$$2);
      return ;
    }
    identity$$2 = identityMap$$2 .put(contentModel$$3);
    // The id comes before the fields so read knows whether fields follow.
    parcel$$3 .writeInt(identity$$2);
    // The parcel holds no field names, so this order must match read() exactly.
    parcel$$3 .writeInt(InjectionUtil.getField(int.class, com.ralvirix.useCases.section.ContentModel.class, contentModel$$3, "adSize").intValue());
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.section.ContentModel.class, contentModel$$3, "type")));
  }

  public int describeContents() {
    return  0;
  }

  public com.ralvirix.useCases.section.ContentModel getParcel() {
    return contentModel$$0;
  }

  public static com.ralvirix.useCases.section.ContentModel read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
    int identity$$3 = parcel$$4 .readInt();
    // Known id: return the existing object, or fail when the id is only reserved, meaning that
    // object is still being built.
    if (identityMap$$3 .containsKey(identity$$3)) {
      if (identityMap$$3 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.useCases.section.ContentModel) identityMap$$3 .get(identity$$3));
    }
    int reservation$$0 = identityMap$$3 .reserve();
    // Built with the no-argument constructor, so the class needs one; its fields stay null and 0
    // until the reads below fill them.
    com.ralvirix.useCases.section.ContentModel contentModel$$4 = new com.ralvirix.useCases.section.ContentModel();
    identityMap$$3 .put(reservation$$0, contentModel$$4);
    // For example adSize 1 and type "ad", written as an int then a string, come back in that same
    // order; swapping these two reads would misread the parcel.
    InjectionUtil.setField(com.ralvirix.useCases.section.ContentModel.class, contentModel$$4, "adSize", parcel$$4 .readInt());
    InjectionUtil.setField(com.ralvirix.useCases.section.ContentModel.class, contentModel$$4, "type", parcel$$4 .readString());
    com.ralvirix.useCases.section.ContentModel contentModel$$5 = contentModel$$4;
    // Registered under the parcel's own id once complete, so later back-references in the same
    // parcel resolve to this instance.
    identityMap$$3 .put(identity$$3, contentModel$$5);
    return contentModel$$5;
  }

}

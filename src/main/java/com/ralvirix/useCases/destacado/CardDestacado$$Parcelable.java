/*
 * Moves a CardDestacado through an Android Parcel. The wrapper holds the card, and writeToParcel
 * and CREATOR hand it to the static write and read. These share an identity map, so an instance
 * already in the parcel is written once and afterwards only by its integer id. read must consume
 * values in exactly the order write produced them, including the two ContentModel fields at the
 * end.
 */
package com.ralvirix.useCases.destacado;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.ContentModel;

import java.io.Serializable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CardDestacado$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.useCases.destacado.CardDestacado>
{

  private com.ralvirix.useCases.destacado.CardDestacado cardDestacado$$0;
  /**
   * Each unparcel starts a fresh identity map, so shared references are matched only within one
   * parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.useCases.destacado.CardDestacado$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.useCases.destacado.CardDestacado$$Parcelable>()
  {


    public com.ralvirix.useCases.destacado.CardDestacado$$Parcelable createFromParcel(Parcel parcel$$1)
    {
      return new com.ralvirix.useCases.destacado.CardDestacado$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    public com.ralvirix.useCases.destacado.CardDestacado$$Parcelable[] newArray(int size)
    {
      return new com.ralvirix.useCases.destacado.CardDestacado$$Parcelable[size];
    }

  }
  ;

  public CardDestacado$$Parcelable(com.ralvirix.useCases.destacado.CardDestacado cardDestacado$$2) {
    cardDestacado$$0 = cardDestacado$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(cardDestacado$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.useCases.destacado.CardDestacado cardDestacado$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
    // getKey answers -1 for an instance not yet in this map; a known one is written as its id
    // alone with nothing after it, and read then returns the same object.
    int identity$$2 = identityMap$$2 .getKey(cardDestacado$$3);
    if (identity$$2 != (-1)) {
      parcel$$3 .writeInt(identity$$2);
      return ;
    }
    // A new instance gets a fresh id, written before its fields so read can tell a new card from a
    // repeated one.
    identity$$2 = identityMap$$2 .put(cardDestacado$$3);
    parcel$$3 .writeInt(identity$$2);
    // The parcel holds no field names, so this order must match read() exactly. image and
    // callToAction are Serializable and travel as such.
    parcel$$3 .writeString(cardDestacado$$3 .title);
    parcel$$3 .writeString(cardDestacado$$3 .description);
    parcel$$3 .writeString(cardDestacado$$3 .deepLink);
    parcel$$3 .writeSerializable(cardDestacado$$3 .image);
    parcel$$3 .writeSerializable(cardDestacado$$3 .callToAction);
    parcel$$3 .writeLong(cardDestacado$$3 .duration);
    // adSize and type belong to ContentModel and are reached by reflection.
    parcel$$3 .writeInt(InjectionUtil.getField(int.class, ContentModel.class, cardDestacado$$3, "adSize").intValue());
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, ContentModel.class, cardDestacado$$3, "type")));
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Returns the wrapped card, which is the one built by read when the wrapper came from CREATOR.
   */
  public com.ralvirix.useCases.destacado.CardDestacado getParcel() {
    return cardDestacado$$0;
  }

  public static com.ralvirix.useCases.destacado.CardDestacado read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
    int identity$$3 = parcel$$4 .readInt();
    // A known id returns the card already built; a reserved id means that card is still being
    // read, so the loop cannot be resolved and reading stops with an exception.
    if (identityMap$$3 .containsKey(identity$$3)) {
      if (identityMap$$3 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.useCases.destacado.CardDestacado) identityMap$$3 .get(identity$$3));
    }
    // The new card is stored under a reservation before its fields are read, then under the
    // parcel's id once complete, so later references to that id get this object.
    int reservation$$0 = identityMap$$3 .reserve();
    com.ralvirix.useCases.destacado.CardDestacado cardDestacado$$4 = new com.ralvirix.useCases.destacado.CardDestacado();
    identityMap$$3 .put(reservation$$0, cardDestacado$$4);
    cardDestacado$$4 .title = parcel$$4 .readString();
    cardDestacado$$4 .description = parcel$$4 .readString();
    cardDestacado$$4 .deepLink = parcel$$4 .readString();
    // readSerializable returns Object, hence the casts; an image or callToAction written as null
    // comes back as null.
    cardDestacado$$4 .image = ((Atcode.Base) parcel$$4 .readSerializable());
    cardDestacado$$4 .callToAction = ((CallToAction) parcel$$4 .readSerializable());
    cardDestacado$$4 .duration = parcel$$4 .readLong();
    InjectionUtil.setField(ContentModel.class, cardDestacado$$4, "adSize", parcel$$4 .readInt());
    InjectionUtil.setField(ContentModel.class, cardDestacado$$4, "type", parcel$$4 .readString());
    com.ralvirix.useCases.destacado.CardDestacado cardDestacado$$5 = cardDestacado$$4;
    identityMap$$3 .put(identity$$3, cardDestacado$$5);
    return cardDestacado$$5;
  }

}

/*
 * Carries a Show through an Android Parcel, for instance inside an Intent extra, by reading and
 * writing its private fields directly through InjectionUtil. The wrapper is built on an existing
 * Show or by CREATOR. Both directions go through the static write and read, with an
 * IdentityCollection that reduces a Show already handled in the same parcel to its identity int.
 * The Show's getters and setters are not called, so logic added to them does not run during
 * parcelling.
 */
package com.ralvirix.schedule.api.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Show$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.schedule.api.domain.model.Show>
{

  private com.ralvirix.schedule.api.domain.model.Show show$$0;
  /**
   * Each unparcel starts a fresh identity map, so shared references are matched only within one
   * parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.schedule.api.domain.model.Show$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.schedule.api.domain.model.Show$$Parcelable>()
  {


    public com.ralvirix.schedule.api.domain.model.Show$$Parcelable createFromParcel(Parcel parcel$$1)
    {
      return new com.ralvirix.schedule.api.domain.model.Show$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    public com.ralvirix.schedule.api.domain.model.Show$$Parcelable[] newArray(int size)
    {
      return new com.ralvirix.schedule.api.domain.model.Show$$Parcelable[size];
    }

  }
  ;

  public Show$$Parcelable(com.ralvirix.schedule.api.domain.model.Show show$$2) {
    show$$0 = show$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(show$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.schedule.api.domain.model.Show show$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
    // Already written in this parcel: only its identity goes out, and read answers with the
    // instance it built for that identity.
    int identity$$2 = identityMap$$2 .getKey(show$$3);
    if (identity$$2 != (-1)) {
      parcel$$3 .writeInt(identity$$2);
      return ;
    }
    // First time seen: put assigns the identity under which read later stores the rebuilt Show.
    identity$$2 = identityMap$$2 .put(show$$3);
    parcel$$3 .writeInt(identity$$2);
    // The parcel holds no field names, so this order must match read() exactly. Booleans travel as
    // int 1 or 0.
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "id")));
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "name")));
    // Both Dates go as Serializable, so a null inicio or fin reads back as null.
    parcel$$3 .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "inicio")));
    parcel$$3 .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "fin")));
    parcel$$3 .writeInt(InjectionUtil.getField(boolean.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "vivo").booleanValue() ? 1 : 0);
    parcel$$3 .writeInt(InjectionUtil.getField(boolean.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "activateStreaming").booleanValue() ? 1 : 0);
    // The reminded flag is carried too, so a Show unparcelled from a reminder keeps the flag it
    // had when wrapped.
    parcel$$3 .writeInt(InjectionUtil.getField(boolean.class, com.ralvirix.schedule.api.domain.model.Show.class, show$$3, "reminded").booleanValue() ? 1 : 0);
  }

  public int describeContents() {
    return  0;
  }

  public com.ralvirix.schedule.api.domain.model.Show getParcel() {
    return show$$0;
  }

  public static com.ralvirix.schedule.api.domain.model.Show read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
    int identity$$3 = parcel$$4 .readInt();
    // A reserved identity means this Show is referenced while still being built. read cannot
    // resolve that, so it throws instead of returning a half-filled object.
    if (identityMap$$3 .containsKey(identity$$3)) {
      if (identityMap$$3 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.schedule.api.domain.model.Show) identityMap$$3 .get(identity$$3));
    }
    // Reserving first marks the Show as under construction while its fields are read.
    int reservation$$0 = identityMap$$3 .reserve();
    com.ralvirix.schedule.api.domain.model.Show show$$4 = new com.ralvirix.schedule.api.domain.model.Show();
    identityMap$$3 .put(reservation$$0, show$$4);
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "id", parcel$$4 .readString());
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "name", parcel$$4 .readString());
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "inicio", ((java.util.Date) parcel$$4 .readSerializable()));
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "fin", ((java.util.Date) parcel$$4 .readSerializable()));
    // Only the int 1 gives true; write puts 1 or 0.
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "vivo", (parcel$$4 .readInt() == 1));
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "activateStreaming", (parcel$$4 .readInt() == 1));
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.Show.class, show$$4, "reminded", (parcel$$4 .readInt() == 1));
    com.ralvirix.schedule.api.domain.model.Show show$$5 = show$$4;
    // The finished Show is also stored under the identity read from the parcel, so later
    // references to it resolve here.
    identityMap$$3 .put(identity$$3, show$$5);
    return show$$5;
  }

}

/*
 * Lets a ScheduleSection travel in an Android Parcel. The wrapper holds the section, and
 * writeToParcel and CREATOR.createFromParcel call the static write and read, each with a new
 * IdentityCollection. The parcel holds an identity int, followed by the name string only the first
 * time that object appears, so write and read must keep the same order.
 */
package com.ralvirix.schedule.api.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduleSection$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.schedule.api.domain.model.ScheduleSection>
{

  private com.ralvirix.schedule.api.domain.model.ScheduleSection scheduleSection$$0;
  /**
   * Each unparcel starts a fresh identity map, so shared references are matched only within one
   * parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable>()
  {


    public com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable createFromParcel(Parcel parcel$$1)
    {
      return new com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    public com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable[] newArray(int size)
    {
      return new com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable[size];
    }

  }
  ;

  public ScheduleSection$$Parcelable(com.ralvirix.schedule.api.domain.model.ScheduleSection scheduleSection$$2) {
    scheduleSection$$0 = scheduleSection$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(scheduleSection$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.schedule.api.domain.model.ScheduleSection scheduleSection$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
    // getKey answers -1 for an object not yet written. A known object is written as its identity
    // int alone: the same section written twice gives identity, name, then the identity again.
    int identity$$2 = identityMap$$2 .getKey(scheduleSection$$3);
    if (identity$$2 != (-1)) {
      parcel$$3 .writeInt(identity$$2);
      return ;
    }
    identity$$2 = identityMap$$2 .put(scheduleSection$$3);
    parcel$$3 .writeInt(identity$$2);
    // The name is taken from the private field through InjectionUtil, not through getName. A null
    // name is written as a null string and reads back as null.
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.schedule.api.domain.model.ScheduleSection.class, scheduleSection$$3, "name")));
  }

  public int describeContents() {
    return  0;
  }

  public com.ralvirix.schedule.api.domain.model.ScheduleSection getParcel() {
    return scheduleSection$$0;
  }

  public static com.ralvirix.schedule.api.domain.model.ScheduleSection read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
    int identity$$3 = parcel$$4 .readInt();
    // An identity already in the map means the section was read earlier in this parcel, and that
    // instance is returned. A reserved identity means the section is still under construction, so
    // the parcel refers to itself and reading stops.
    if (identityMap$$3 .containsKey(identity$$3)) {
      if (identityMap$$3 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.schedule.api.domain.model.ScheduleSection) identityMap$$3 .get(identity$$3));
    }
    // Reserving first marks the new instance as in progress before its field is read, which lets
    // the check above detect a loop.
    int reservation$$0 = identityMap$$3 .reserve();
    com.ralvirix.schedule.api.domain.model.ScheduleSection scheduleSection$$4 = new com.ralvirix.schedule.api.domain.model.ScheduleSection();
    identityMap$$3 .put(reservation$$0, scheduleSection$$4);
    InjectionUtil.setField(com.ralvirix.schedule.api.domain.model.ScheduleSection.class, scheduleSection$$4, "name", parcel$$4 .readString());
    com.ralvirix.schedule.api.domain.model.ScheduleSection scheduleSection$$5 = scheduleSection$$4;
    // Registering under the parcel's identity lets later references in the same parcel resolve to
    // this instance.
    identityMap$$3 .put(identity$$3, scheduleSection$$5);
    return scheduleSection$$5;
  }

}

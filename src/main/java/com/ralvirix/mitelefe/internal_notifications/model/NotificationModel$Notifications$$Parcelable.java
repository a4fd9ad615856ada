/*
 * Flattens a Notifications object into an Android Parcel and rebuilds it in the form Parceler's
 * runtime expects. writeToParcel and CREATOR delegate to the static write and read, each with a
 * fresh IdentityCollection. write emits an identity int, then a Data flag and Data's six fields,
 * and read must consume them in that same order. The identity map lets an object met again in the
 * same pass be written as its id alone and read back as the same instance.
 */
package com.ralvirix.mitelefe.internal_notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvirix.core.models.Atcode;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of NotificationModel.Notifications in the form Parceler generates; its Data
 * is written inline, its image base as a Serializable.
 */
public class NotificationModel$Notifications$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationModel.Notifications>
{

  private NotificationModel.Notifications notifications$$0;
  public static final Parcelable.Creator<NotificationModel$Notifications$$Parcelable> CREATOR = new Parcelable.Creator<NotificationModel$Notifications$$Parcelable>()
  {

    public NotificationModel$Notifications$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new NotificationModel$Notifications$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public NotificationModel$Notifications$$Parcelable[] newArray(int size$$0)
    {
      return new NotificationModel$Notifications$$Parcelable[size$$0];
    }

  }
  ;

  public NotificationModel$Notifications$$Parcelable(NotificationModel.Notifications notifications$$1) {
    notifications$$0 = notifications$$1;
  }

  public void writeToParcel(Parcel parcel$$1, int flags$$0) {
    write(notifications$$0, parcel$$1, flags$$0, new IdentityCollection());
  }

  /**
   * read() consumes the values in exactly this order; -1 marks a null Data.
   */
  public static void write(NotificationModel.Notifications notifications$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$0) {
    // An instance already written in this pass is sent as its identity only, and read returns the
    // stored object for that identity.
    int identity$$0 = identityMap$$0 .getKey(notifications$$2);
    if (identity$$0 != (-1)) {
      parcel$$2 .writeInt(identity$$0);
      return ;
    }
    identity$$0 = identityMap$$0 .put(notifications$$2);
    parcel$$2 .writeInt(identity$$0);
    NotificationModel.Data data$$0 = notifications$$2 .data;
    if (data$$0 == null) {
      parcel$$2 .writeInt((-1));
    } else {
      parcel$$2 .writeInt(1);
      parcel$$2 .writeString(data$$0 .type);
      parcel$$2 .writeString(data$$0 .section);
      parcel$$2 .writeString(data$$0 .historyId);
      parcel$$2 .writeString(data$$0 .title);
      parcel$$2 .writeString(data$$0 .description);
      // base is written through Java serialization rather than field by field.
      parcel$$2 .writeSerializable(data$$0 .base);
    }
  }

  public int describeContents() {
    return  0;
  }

  public NotificationModel.Notifications getParcel() {
    return notifications$$0;
  }

  public static NotificationModel.Notifications read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A known identity is either finished, and its object is returned as is, or still reserved,
    // which means an object is being read inside its own construction.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((NotificationModel.Notifications) identityMap$$1 .get(identity$$1));
    }
    // Reserving a slot registers the new object before its fields are read.
    int reservation$$0 = identityMap$$1 .reserve();
    NotificationModel.Notifications notifications$$3 = new NotificationModel.Notifications();
    identityMap$$1 .put(reservation$$0, notifications$$3);
    // Any value other than -1 means Data follows, with its fields in the order write used.
    if (parcel$$3 .readInt() != (-1)) {
      NotificationModel.Data data$$1 = new NotificationModel.Data();
      data$$1 .type = parcel$$3 .readString();
      data$$1 .section = parcel$$3 .readString();
      data$$1 .historyId = parcel$$3 .readString();
      data$$1 .title = parcel$$3 .readString();
      data$$1 .description = parcel$$3 .readString();
      data$$1 .base = ((Atcode.Base) parcel$$3 .readSerializable());
      notifications$$3 .data = data$$1;
    }
    // The object is also stored under the identity that write emitted, so a later repeat of that
    // identity in this parcel resolves to this object.
    identityMap$$1 .put(identity$$1, notifications$$3);
    return notifications$$3;
  }

}

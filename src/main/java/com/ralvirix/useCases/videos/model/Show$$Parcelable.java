/*
 * Lets a Show travel through an Android Parcel by writing its fields in a fixed order and reading
 * them back in that same order through Parceler's InjectionUtil field access. An
 * IdentityCollection is passed through every nested call and gives each object an integer
 * identity. An object met a second time is written as just that number and read back as the same
 * instance. This class and Video$$Parcelable call each other: a show's videos go through
 * Video$$Parcelable, and each video's show and playlist come back here, so any change to write
 * needs the matching change in read.
 */
package com.ralvirix.useCases.videos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Show$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.useCases.videos.model.Show>
{

  private com.ralvirix.useCases.videos.model.Show show$$0;
  /**
   * Each top-level read starts with a fresh IdentityCollection, so identities only refer to
   * objects inside the same parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.useCases.videos.model.Show$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.useCases.videos.model.Show$$Parcelable>()
  {


    public com.ralvirix.useCases.videos.model.Show$$Parcelable createFromParcel(Parcel parcel$$1)
    {
      return new com.ralvirix.useCases.videos.model.Show$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    public com.ralvirix.useCases.videos.model.Show$$Parcelable[] newArray(int size)
    {
      return new com.ralvirix.useCases.videos.model.Show$$Parcelable[size];
    }

  }
  ;

  public Show$$Parcelable(com.ralvirix.useCases.videos.model.Show show$$2) {
    show$$0 = show$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(show$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.useCases.videos.model.Show show$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
    // getKey yields -1 for an object not yet written; otherwise only its identity is written and
    // its fields are skipped, which also keeps a show-video-show loop from recursing forever.
    int identity$$2 = identityMap$$2 .getKey(show$$3);
    if (identity$$2 != (-1)) {
      parcel$$3 .writeInt(identity$$2);
      return ;
    }
    // Registering the show before writing its fields lets a nested video that points back to this
    // show hit the early return above.
    identity$$2 = identityMap$$2 .put(show$$3);
    parcel$$3 .writeInt(identity$$2);
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Show.class, show$$3, "image")));
    // A null list is written as length -1 and an empty list as 0, so read can restore null and
    // empty differently; a list of 2 videos writes 2 followed by two video records.
    if (InjectionUtil.getField(new  InjectionUtil.GenericType<List<Video>>()
, com.ralvirix.useCases.videos.model.Show.class, show$$3, "videos" )== null) {
      parcel$$3 .writeInt((-1));
    }
    else {
      parcel$$3 .writeInt(InjectionUtil.getField(new  InjectionUtil.GenericType<List<Video>>()
, com.ralvirix.useCases.videos.model.Show.class, show$$3, "videos" ).size());
      for (Video videoElement$$0 : InjectionUtil.getField(new  InjectionUtil.GenericType<List<Video>>()
, com.ralvirix.useCases.videos.model.Show.class, show$$3, "videos" )) {
        Video$$Parcelable.write(videoElement$$0, parcel$$3, flags$$1, identityMap$$2);
      }
    }
    parcel$$3 .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, com.ralvirix.useCases.videos.model.Show.class, show$$3, "visto")));
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Show.class, show$$3, "sectionId")));
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Show.class, show$$3, "id")));
    parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Show.class, show$$3, "nombre")));
  }

  public int describeContents() {
    return  0;
  }

  public com.ralvirix.useCases.videos.model.Show getParcel() {
    return show$$0;
  }

  public static com.ralvirix.useCases.videos.model.Show read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
    int identity$$3 = parcel$$4 .readInt();
    // A known identity resolves to the instance already built; if that identity is only reserved,
    // the object has no instance yet and reading stops with an exception.
    if (identityMap$$3 .containsKey(identity$$3)) {
      if (identityMap$$3 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.useCases.videos.model.Show) identityMap$$3 .get(identity$$3));
    }
    int reservation$$0 = identityMap$$3 .reserve();
    com.ralvirix.useCases.videos.model.Show show$$4 = new com.ralvirix.useCases.videos.model.Show();
    // The empty Show is stored before any field is read, so a nested video whose show refers back
    // here receives this same object, even though its later fields are not filled yet.
    identityMap$$3 .put(reservation$$0, show$$4);
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "image", parcel$$4 .readString());
    List<Video> list$$0;
    int length$$0 = parcel$$4 .readInt();
    // A negative length, written as -1 for a null list, restores null instead of an empty list.
    if (length$$0 < 0) {
      list$$0 = null;
    }
    else {
      list$$0 = new ArrayList<Video>((length$$0));
      for ( int i$$0 = 0; (i$$0 <length$$0); i$$0 ++) {
        Video video$$0;
        video$$0 = Video$$Parcelable.read(parcel$$4, identityMap$$3);
        list$$0 .add(video$$0);
      }
    }
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "videos", list$$0);
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "visto", ((java.util.Date) parcel$$4 .readSerializable()));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "sectionId", parcel$$4 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "id", parcel$$4 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Show.class, show$$4, "nombre", parcel$$4 .readString());
    com.ralvirix.useCases.videos.model.Show show$$5 = show$$4;
    // Maps the identity read from the stream to the finished show, so later references in this
    // parcel resolve to it.
    identityMap$$3 .put(identity$$3, show$$5);
    return show$$5;
  }

}

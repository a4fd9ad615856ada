/*
 * Lets a Video travel through an Android Parcel by writing each field in a fixed order and reading
 * it back in that same order through Parceler's InjectionUtil field access. It shares one
 * IdentityCollection with Show$$Parcelable across nested calls. A video reached twice, for
 * instance through its show's video list, is therefore written once and afterwards referenced by
 * identity. The show and playlist fields are handed to Show$$Parcelable inside the same stream, so
 * the read order must stay identical to the write order, or every later value is misread.
 */
package com.ralvirix.useCases.videos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Video$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.useCases.videos.model.Video>
{

  private com.ralvirix.useCases.videos.model.Video video$$0;
  /**
   * createFromParcel begins with an empty identity map, so references are only resolved within one
   * top-level parcel.
   */
  public static final Parcelable.Creator<com.ralvirix.useCases.videos.model.Video$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.useCases.videos.model.Video$$Parcelable>()
  {


    public com.ralvirix.useCases.videos.model.Video$$Parcelable createFromParcel(Parcel parcel$$5)
    {
      return new com.ralvirix.useCases.videos.model.Video$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }


    public com.ralvirix.useCases.videos.model.Video$$Parcelable[] newArray(int size$$0)
    {
      return new com.ralvirix.useCases.videos.model.Video$$Parcelable[size$$0];
    }

  }
  ;

  public Video$$Parcelable(com.ralvirix.useCases.videos.model.Video video$$2) {
    video$$0 = video$$2;
  }

  public void writeToParcel(Parcel parcel$$6, int flags$$2) {
    write(video$$0, parcel$$6, flags$$2, new IdentityCollection());
  }

  public static void write(com.ralvirix.useCases.videos.model.Video video$$3, Parcel parcel$$7, int flags$$3, IdentityCollection identityMap$$5) {
    // A video that was already written costs just its identity int; read sees the known key and
    // returns the earlier instance.
    int identity$$5 = identityMap$$5 .getKey(video$$3);
    if (identity$$5 != (-1)) {
      parcel$$7 .writeInt(identity$$5);
      return ;
    }
    // The video is registered before its show is written, so when that show lists this video
    // again, the nested call writes only the identity.
    identity$$5 = identityMap$$5 .put(video$$3);
    parcel$$7 .writeInt(identity$$5);
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "image")));
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "subtitulo")));
    // The raw field is written rather than getDuracionValue, so a stored 0 survives the round trip
    // as 0 instead of becoming 1.
    parcel$$7 .writeInt(InjectionUtil.getField(int.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "duracionValue").intValue());
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "permaLink")));
    // Booleans travel as 1 or 0; read treats only 1 as true.
    parcel$$7 .writeInt(InjectionUtil.getField(boolean.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "favorito").booleanValue() ? 1 : 0);
    // Uses the same identity map, so a show shared by several videos, or also set as playlist, is
    // written in full only once.
    Show$$Parcelable.write(((Show) InjectionUtil.getField(Show.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "show")), parcel$$7, flags$$3, identityMap$$5);
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "titulo")));
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "extras")));
    parcel$$7 .writeInt(InjectionUtil.getField(int.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "episode").intValue());
    parcel$$7 .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "expiracion")));
    parcel$$7 .writeInt(InjectionUtil.getField(boolean.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "isYoutube").booleanValue() ? 1 : 0);
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "hls")));
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "fecha")));
    parcel$$7 .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "emitido")));
    Show$$Parcelable.write(((Show) InjectionUtil.getField(Show.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "playlist")), parcel$$7, flags$$3, identityMap$$5);
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "duracion")));
    parcel$$7 .writeInt(InjectionUtil.getField(int.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "season").intValue());
    parcel$$7 .writeString(((String) InjectionUtil.getField(String.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "youtubeId")));
    // The nullable Long id is preceded by a marker int: -1 for null, otherwise 1 followed by the
    // long, so id 42 writes 1 and then 42.
    if (InjectionUtil.getField(Long.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "id")== null) {
      parcel$$7 .writeInt((-1));
    }
    else {
      parcel$$7 .writeInt(1);
      parcel$$7 .writeLong(((long) InjectionUtil.getField(Long.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "id")));
    }
    parcel$$7 .writeInt(InjectionUtil.getField(int.class, com.ralvirix.useCases.videos.model.Video.class, video$$3, "progreso").intValue());
  }

  public int describeContents() {
    return  0;
  }

  public com.ralvirix.useCases.videos.model.Video getParcel() {
    return video$$0;
  }

  public static com.ralvirix.useCases.videos.model.Video read(Parcel parcel$$8, IdentityCollection identityMap$$6) {
    int identity$$6 = parcel$$8 .readInt();
    if (identityMap$$6 .containsKey(identity$$6)) {
      // A reserved identity means the video was referenced before it had an instance, so the loop
      // cannot be resolved and reading aborts.
      if (identityMap$$6 .isReserved(identity$$6)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralvirix.useCases.videos.model.Video) identityMap$$6 .get(identity$$6));
    }
    // Reserving a slot and storing the empty Video right away lets nested reads that refer back to
    // this video receive this instance.
    int reservation$$1 = identityMap$$6 .reserve();
    com.ralvirix.useCases.videos.model.Video video$$4 = new com.ralvirix.useCases.videos.model.Video();
    identityMap$$6 .put(reservation$$1, video$$4);
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "image", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "subtitulo", parcel$$8 .readString());
    // Each read consumes the value written at the same position in write; swapping two lines here
    // shifts every later field.
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "duracionValue", parcel$$8 .readInt());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "permaLink", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "favorito", (parcel$$8 .readInt() == 1));
    // The show is read recursively; if its video list holds this video, that nested read gets this
    // partly filled instance, whose fields after show are only set once this call continues.
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "show", Show$$Parcelable.read(parcel$$8, identityMap$$6));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "titulo", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "extras", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "episode", parcel$$8 .readInt());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "expiracion", ((java.util.Date) parcel$$8 .readSerializable()));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "isYoutube", (parcel$$8 .readInt() == 1));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "hls", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "fecha", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "emitido", ((java.util.Date) parcel$$8 .readSerializable()));
    // playlist uses the same identity map, so if it was the same instance as show, the stream
    // holds only its identity and both fields end up pointing at one Show.
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "playlist", Show$$Parcelable.read(parcel$$8, identityMap$$6));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "duracion", parcel$$8 .readString());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "season", parcel$$8 .readInt());
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "youtubeId", parcel$$8 .readString());
    // A negative marker restores a null id; otherwise the long that follows is boxed to Long.
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "id", ((parcel$$8 .readInt() < 0)?(null):((java.lang.Long) parcel$$8 .readLong())));
    InjectionUtil.setField(com.ralvirix.useCases.videos.model.Video.class, video$$4, "progreso", parcel$$8 .readInt());
    com.ralvirix.useCases.videos.model.Video video$$5 = video$$4;
    // Maps the stream identity to the completed video for any later reference in this parcel.
    identityMap$$6 .put(identity$$6, video$$5);
    return video$$5;
  }

}

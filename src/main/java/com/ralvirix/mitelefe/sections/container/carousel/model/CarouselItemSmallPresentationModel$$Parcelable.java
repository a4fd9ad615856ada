/*
 * Wraps a CarouselItemSmallPresentationModel so it can be sent in an Android Parcel. Writing and
 * reading share an IdentityCollection. The first time an instance appears, its index is written
 * followed by deeplink, banner and type; a repeated instance writes only its index. read follows
 * the same layout, so the three strings must be read in the order they are written.
 */
package com.ralvirix.mitelefe.sections.container.carousel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarouselItemSmallPresentationModel$$Parcelable implements Parcelable, ParcelWrapper<CarouselItemSmallPresentationModel> {
	private CarouselItemSmallPresentationModel model;

	public CarouselItemSmallPresentationModel$$Parcelable(CarouselItemSmallPresentationModel model) {
		this.model = model;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(model, parcel, flags, new IdentityCollection());
	}

	public static void write(CarouselItemSmallPresentationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written in this pass. For example, an item
		// referenced twice writes its index and three strings, then later its index alone.
		int idx = identityMap.getKey(model);
		if (idx != -1) {
			parcel.writeInt(idx);
		}
		else {
			idx = identityMap.put(model);
			parcel.writeInt(idx);
			parcel.writeString(model.deeplink);
			parcel.writeString(model.banner);
			parcel.writeString(model.type);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CarouselItemSmallPresentationModel getParcel() {
		return model;
	}

	/**
	 * CREATOR starts a fresh identity map for each top-level read, just as writeToParcel starts a
	 * fresh one for each write.
	 */
	public static final Parcelable.Creator<CarouselItemSmallPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<CarouselItemSmallPresentationModel$$Parcelable>() {
		@Override
		public CarouselItemSmallPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
			IdentityCollection identityMap = new IdentityCollection();
			return new CarouselItemSmallPresentationModel$$Parcelable(read(parcel, identityMap));
		}

		@Override
		public CarouselItemSmallPresentationModel$$Parcelable[] newArray(int size) {
			return new CarouselItemSmallPresentationModel$$Parcelable[size];
		}
	};

	public static CarouselItemSmallPresentationModel read(Parcel parcel, IdentityCollection identityMap) {
		CarouselItemSmallPresentationModel model;
		int idx = parcel.readInt();
		if (identityMap.containsKey(idx)) {
			if (identityMap.isReserved(idx)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			model = (CarouselItemSmallPresentationModel)identityMap.get(idx);
		}
		else {
			// reserve followed by put registers the new instance before its strings are read. The
			// final put maps the index read from the parcel to this instance, so a later
			// occurrence of that index returns the same object.
			int nextId = identityMap.reserve();
			model = new CarouselItemSmallPresentationModel();
			identityMap.put(nextId, model);
			model.deeplink = parcel.readString();
			model.banner = parcel.readString();
			model.type = parcel.readString();

			identityMap.put(idx, model);
		}
		return model;
	}
}

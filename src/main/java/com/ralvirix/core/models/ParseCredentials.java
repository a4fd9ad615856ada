/*
 * Social credentials whose parse field holds the user's profile. Each constructor fills a
 * different subset of fields and leaves the rest null. Setters add an identity provider id or the
 * nested custom values.
 */
package com.ralvirix.core.models;

public class ParseCredentials implements ISocialCredentials {

	public ParseData parse;

	/**
	 * Set only by setAuth0IdentityProvider and stays null otherwise.
	 */
	IdentityProvider identityProvider;
	
	/**
	@param id
		User id
	@param email
		User email
	*/
	public ParseCredentials(String name, String photo, String email, String id, String position, String company){		
		parse = new ParseData();
		parse.email = email;
		parse.id = id;
		parse.name = name;
		parse.photo_url = photo;
		parse.company = company;
		parse.position = position;
	}


	/**
	@param id
	User id
	@param email
	User email
	*/
	public ParseCredentials(String name, String photo, String email, String id, String gender){
		parse = new ParseData();
		parse.email = email;
		parse.id = id;
		parse.name = name;
		parse.photo_url = photo;
		parse.gender=gender;
	}
	

	/**
	 * Uses the given ParseData as is; since the setters below dereference parse, it must be
	 * non-null before they are called.
	 */
	public ParseCredentials(ParseData data){		
		this.parse = data;
	}

	/**
	@param id
		User id
	@param email
		User email
	*/
	public ParseCredentials(String name, String photo, String email, String id){
		parse = new ParseData();
		parse.email = email;
		parse.id = id;
		parse.name = name;
		parse.photo_url = photo;
	}

	public void setAuth0IdentityProvider(String identifierId){
		this.identityProvider = new IdentityProvider();
		this.identityProvider.Auth0 = new Auth0();
		this.identityProvider.Auth0.ID = identifierId;
	}

	/**
	 * Pads day and month to two digits and joins the parts with slashes, leaving the year
	 * unpadded; day 5 and month 3 give "05/03/" followed by the year.
	 */
	public void setTelefeBirthDate(int day,int month,int year){
		// Each of the three setters below replaces parse.custom with a new Custom and Telefe, so
		// only the value from the latest call survives.
		this.parse.custom = new Custom();
		this.parse.custom.telefe = new Telefe();
		this.parse.custom.telefe.birthDate = String.format("%02d", day)+"/"+String.format("%02d", month)+"/"+year;

	}

	/**
	 * Stores the string unchanged, skipping the formatting done by the int overload.
	 */
	public void setTelefeBirthDate(String bday){
		this.parse.custom = new Custom();
		this.parse.custom.telefe = new Telefe();
		this.parse.custom.telefe.birthDate = bday;

	}

	public void setTelefeGender(String gender){
		this.parse.custom = new Custom();
		this.parse.custom.telefe = new Telefe();
		this.parse.custom.telefe.gender = gender;

	}

	public class ParseData{
		public String email;
		public String id;
		public String name;
		public String photo_url;
		public Custom custom;
		public String company;
		public String position;
		public String gender;

	}

	public class Custom{
		public Telefe telefe;

	}

	public class Telefe{
		public String gender;
		public String birthDate;

	}

	public class Auth0{
		String ID;
	}

	public class IdentityProvider{
		Auth0 Auth0;
	}

}

/*
 * Gson request body for creating a listing, used for both vehicle and real-estate listings through
 * three constructors that each fill a different subset of the same fields. Every field carries an
 * explicit JSON key, so renaming a Java field leaves the JSON unchanged, but changing a key string
 * changes what is sent, including spellings such as TransimissionId or mortirage. Fields a
 * constructor does not set keep Java defaults. Primitives go out as 0 or false, while null
 * strings, null lists and null boxed Double fields are left out under Gson's default settings,
 * which skip nulls.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No getters or setters exist, so after construction the fields can't be changed and are only read
 * by Gson through reflection.
 */
public class AddPropertyRequest {

    /**
     * Latitude, Longitude and mileage are boxed Doubles, so unlike the primitive fields they can
     * stay null and then be omitted from the JSON.
     */
    @SerializedName("Latitude")
    private Double Latitude;

    @SerializedName("Longitude")
    private Double Longitude;

    @SerializedName("AddressAr")
    private String AddressAr;

    @SerializedName("AddressEn")
    private String AddressEn;

    @SerializedName("CategoryId")
    private int CategoryId;

    @SerializedName("Mileage")
    private Double mileage;

    /**
     * The vehicle ids from here through yearId are ints, so a property-only constructor still
     * sends each of them as 0.
     */
    @SerializedName("NoOfDoorId")
    private int numberOfDoors;

    @SerializedName("ExteriorColorId")
    private int exteriorColorId;

    @SerializedName("InteriorColorId")
    private int interiorColorId;

    @SerializedName("FuelTypeId")
    private int fuelTypeId;

    @SerializedName("TransimissionId")
    private int transmissionId;

    @SerializedName("EngineId")
    private int engineId;

    @SerializedName("DriverTypeId")
    private int driverTypeId;

    @SerializedName("ConditionTypeId")
    private int conditionTypeId;

    @SerializedName("YearId")
    private int yearId;


    @SerializedName("Notes")
    private String notes;

    /**
     * Price is a primitive double and is set by all three constructors, so it is always present in
     * the JSON.
     */
    @SerializedName("Price")
    private double Price;

    @SerializedName("Email")
    private String Email;

    @SerializedName("PhoneNumber")
    private String PhoneNumber;

    @SerializedName("TitleAr")
    private String TitleAr;

    @SerializedName("TitleEn")
    private String TitleEn;

    @SerializedName("PropertyTypeId")
    private int PropertyTypeId;

    /**
     * The two lists are kept by reference, so items added to the caller's list after construction
     * still appear when the object is serialized.
     */
    @SerializedName("PropertyAmenitiesDto")
    List<PropertyAmenitiesDto> propertyAmenitiesDtos;

    @SerializedName("PropertyAdOnsDto")
    List<PropertyAdOnsDto> propertyAdOnsDtos;

    @SerializedName("BedRoom")
    private int BedRoom;


    @SerializedName("BathRoom")
    private int BathRoom;

    @SerializedName("AreaSpace")
    private double AreaSpace;

    @SerializedName("AreaId")
    private int AreaId;

    @SerializedName("PropertyFurnishingId")
    private int PropertyFurnishingId;

    @SerializedName("ServiceCharge")
    private double ServiceCharge;

    @SerializedName("IsRented")
    private boolean IsRented;

    @SerializedName("RentAmount")
    private double RentAmount;

    @SerializedName("mortirage")
    private boolean mortirage;

    @SerializedName("expireDate")
    private String expireDate;

    @SerializedName("isMonthly")
    private boolean isMonthly;

    @SerializedName("UnitNo")
    private String UnitNo;

    @SerializedName("UnitRef")
    private String UnitRef;

    @SerializedName("DescriptionEn")
    private String DescriptionEn;

    @SerializedName("DescriptionAr")
    private String DescriptionAr;

    @SerializedName("Hals")
    private int Hals;

    @SerializedName("Parking")
    private int Parking;

    @SerializedName("ContactType")
    private int ContactType;

    @SerializedName("PropertyPaidTypeId")
    private int PropertyPaidTypeId;

    @SerializedName("StatusId")
    private int StatusId;

    // Vehicle Constructor
    public AddPropertyRequest(Double latitude, Double longitude, String addressAr, String addressEn, int categoryId,
                             Double mileage, int numberOfDoors, int exteriorColorId, int interiorColorId,
                             int fuelTypeId, int transmissionId, int engineId, int driverTypeId, int conditionTypeId,
                             int yearId, String notes, double price, String email, String phoneNumber, String title,
                             int propertyTypeId, List<PropertyAmenitiesDto> propertyAmenitiesDtos, List<PropertyAdOnsDto> propertyAdOnsDtos) {
        // Only the vehicle fields, the shared location and contact fields, and the two lists are
        // set here; bedroom, area, rent and unit fields stay at 0, false or null.
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.AddressAr = addressAr;
        this.AddressEn = addressEn;
        this.CategoryId = categoryId;
        this.mileage = mileage;
        this.numberOfDoors = numberOfDoors;
        this.exteriorColorId = exteriorColorId;
        this.interiorColorId = interiorColorId;
        this.fuelTypeId = fuelTypeId;
        this.transmissionId = transmissionId;
        this.engineId = engineId;
        this.driverTypeId = driverTypeId;
        this.conditionTypeId = conditionTypeId;
        this.yearId = yearId;
        this.notes = notes;
        this.Price = price;
        this.Email = email;
        this.PhoneNumber = phoneNumber;
        // One title fills both TitleAr and TitleEn, so both keys carry the same text; for example,
        // title "Sedan" gives TitleAr "Sedan" and TitleEn "Sedan".
        this.TitleAr = title;
        this.TitleEn = title;
        this.PropertyTypeId = propertyTypeId;
        this.propertyAmenitiesDtos = propertyAmenitiesDtos;
        this.propertyAdOnsDtos = propertyAdOnsDtos;
    }

    /**
     * Property constructor without unit, description, hall, parking, contact, paid-type or status
     * values; those fields and every vehicle field keep their defaults.
     */
    public AddPropertyRequest(List<PropertyAmenitiesDto> propertyAmenitiesDtos, String TitleEn, String TitleAr,
                             double Latitude, double Longtutide, String PhoneNumber, String Email, int BedRoom, int BathRoom, double AreaSpace,
                             double Price, int AreaId, int PropertyTypeId, int PropertyFurnishingId, double ServiceCharge, boolean IsRented,
                             double RentAmount, boolean mortirage, List<PropertyAdOnsDto> propertyAdOnsDtos, String expireDate, boolean isMonthly,
                             int categoryId, String addressAr, String addressEn) {
        this.propertyAmenitiesDtos = propertyAmenitiesDtos;
        this.TitleEn = TitleEn;
        this.TitleAr = TitleAr;
        // The double arguments are autoboxed into the Double fields, so with this constructor
        // Latitude and Longitude are never null.
        this.Latitude = Latitude;
        // The parameter named Longtutide holds the longitude value; it is stored in Longitude and
        // sent under the key Longitude.
        this.Longitude = Longtutide;
        this.PhoneNumber = PhoneNumber;
        this.Email = Email;
        this.BedRoom = BedRoom;
        this.BathRoom = BathRoom;
        this.AreaSpace = AreaSpace;
        this.Price = Price;
        this.AreaId = AreaId;
        this.PropertyTypeId = PropertyTypeId;
        this.PropertyFurnishingId = PropertyFurnishingId;
        this.ServiceCharge = ServiceCharge;
        this.IsRented = IsRented;
        this.RentAmount = RentAmount;
        this.mortirage = mortirage;
        this.propertyAdOnsDtos = propertyAdOnsDtos;
        this.expireDate = expireDate;
        this.isMonthly = isMonthly;
        this.CategoryId = categoryId;
        this.AddressAr = addressAr;
        this.AddressEn = addressEn;
    }

    /**
     * Fullest property constructor: it adds unit, description, hall, parking, contact type, paid
     * type and status, but takes no add-on list, so propertyAdOnsDtos stays null and is not sent
     * under default Gson settings.
     */
    public AddPropertyRequest(List<PropertyAmenitiesDto> propertyAmenitiesDtos, String UnitNo, String UnitRef,
                             String TitleEn, String TitleAr, String DescriptionEn, String DescriptionAr,
                             double Latitude, double Longitude, String AddressAr, String AddressEn, String PhoneNumber,
                             String Email, int BedRoom, int BathRoom, int Hals, int Parking, double AreaSpace,
                             double Price, int ContactType, int CategoryId, int AreaId, int PropertyTypeId,
                             int PropertyFurnishingId, int PropertyPaidTypeId, double ServiceCharge, boolean IsRented,
                             double RentAmount, boolean mortirage, String expireDate, boolean isMonthly, int StatusId) {
        // Every vehicle id stays 0 and mileage stays null here, so the body carries only property
        // data plus the shared location and contact fields.
        this.propertyAmenitiesDtos = propertyAmenitiesDtos;
        this.UnitNo = UnitNo;
        this.UnitRef = UnitRef;
        this.TitleEn = TitleEn;
        this.TitleAr = TitleAr;
        this.DescriptionEn = DescriptionEn;
        this.DescriptionAr = DescriptionAr;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.AddressAr = AddressAr;
        this.AddressEn = AddressEn;
        this.PhoneNumber = PhoneNumber;
        this.Email = Email;
        this.BedRoom = BedRoom;
        this.BathRoom = BathRoom;
        this.Hals = Hals;
        this.Parking = Parking;
        this.AreaSpace = AreaSpace;
        this.Price = Price;
        this.ContactType = ContactType;
        this.CategoryId = CategoryId;
        this.AreaId = AreaId;
        this.PropertyTypeId = PropertyTypeId;
        this.PropertyFurnishingId = PropertyFurnishingId;
        this.PropertyPaidTypeId = PropertyPaidTypeId;
        this.ServiceCharge = ServiceCharge;
        this.IsRented = IsRented;
        this.RentAmount = RentAmount;
        this.mortirage = mortirage;
        this.expireDate = expireDate;
        this.isMonthly = isMonthly;
        this.StatusId = StatusId;
    }
}

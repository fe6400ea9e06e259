/*
 * Serializable record of a person's application details: identity, contact, education, work,
 * family, land and industry figures. All are public fields with no methods, so callers read and
 * write them directly.
 */
package com.cn.melvono.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class DeclareInfo implements Serializable {
	/**
	 * A fixed serialVersionUID stops Java serialization from computing one, so edits to the fields
	 * must stay serialization-compatible.
	 */
	public static final long serialVersionUID = 1L;

	public int status;
	public String userType;
	public int isRegister;
	public int isCertificate;
	public String phone;
	public String id;
	public String username;
	public String ctime;
	public String idcard;
	public String sex;
	public String address;
	public String photo;
	public String qqno;
	public String jobAddress;
	public String wechatno;
	public String education;
	public String professional;
	public String email;
	public String applyType;
	public String category;
	public String firstWorkPosition;
	public String secondWorkPosition;
	public String familyType;
	public String messageAddress;
	public int familyUserNum;
	public int familyJobNum;
	/**
	 * Money amounts use BigDecimal, which avoids binary floating-point rounding.
	 */
	public BigDecimal jobYearMoney;
	public String jobYear;

	public String familyLevel;
	public String landScale;
	public String serviceObject;
	public String industryScale;
	public int serviceNum;

	public BigDecimal beforeYearMoney;
	public String firstIndustry;
	public String secondIndustry;
	public String trainingRecord;
	public int isFamily;
	public String national;
	public String calssCategory;
	public String political;

	public int isPlaceTraining;
	public int placeTrainingYearNum;
}

/*
 * Hands out date formats by pattern and builds a new SimpleDateFormat on every call, so no
 * instance is shared between callers. The three day-month-year variants read the DATEFORMAT_IS_FR
 * parameter on each call: they put the day first when it is true and the month first otherwise.
 */
package Util;

import Application.Model.CL_Parameters;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/***************************************************************************************************************************************************************************
 * Formats de date
 * 
 **************************************************************************************************************************************************************************/
public class CL_DATEFORMAT {



	public static DateFormat getHHmm() {
		return new SimpleDateFormat("HH:mm");
	}

	public static DateFormat getHHmmss() {
		return new SimpleDateFormat("HH:mm:ss");
	}

	public static DateFormat getMMyyyy() {
		return new SimpleDateFormat("MMyyyy");
	}

	public static DateFormat getddMMyyyy() {

		// Boolean.parseBoolean is true only for "true" in any letter case, so a missing or
		// different value falls back to month-first order. The same rule applies in the two
		// methods below.
		if (Boolean.parseBoolean(CL_Parameters.get("DATEFORMAT_IS_FR"))) {

			return new SimpleDateFormat("dd/MM/yyyy");
		}
		return new SimpleDateFormat("MM/dd/yyyy");
	}

	public static DateFormat getddMMyyyyHHmm() {

		if (Boolean.parseBoolean(CL_Parameters.get("DATEFORMAT_IS_FR"))) {

			return new SimpleDateFormat("dd/MM/yyyy HH:mm");

		}

		return new SimpleDateFormat("MM/dd/yyyy HH:mm");
	}

	public static DateFormat getddMMyyyyHHmmss() {

		if (Boolean.parseBoolean(CL_Parameters.get("DATEFORMAT_IS_FR"))) {

			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		}

		return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	}

	public static DateFormat getyyyyMMdd() {
		return new SimpleDateFormat("yyyyMMdd");
	}

	public static DateFormat getyyyyMMddHHmm() {
		return new SimpleDateFormat("yyyyMMddHHmm");
	}

	public static DateFormat getyyyyMMddHHmmss() {
		return new SimpleDateFormat("yyyyMMddHHmmss");
	}




}

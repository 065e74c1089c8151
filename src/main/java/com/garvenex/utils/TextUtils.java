/*
 * Static helpers for Android form input and display text: parsing strings to numbers with zero
 * fallbacks, formatting amounts with DecimalFormat and BigDecimal, masking names, phone, card and
 * ID numbers, converting 15-digit ID numbers to 18 digits, and styling TextViews. Many methods go
 * through isEmpty(String), so null, "" and the literal text "null" are handled alike. Several
 * methods return the NULL_DATA_NUM placeholder "--" instead of a number. The class keeps no state
 * of its own. The drawable setters read the context from MyApplication, and copy writes to the
 * system clipboard.
 */
package com.garvenex.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.base.MyApplication;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public class TextUtils {

    /**
     * 输入框限制小数后两位
     */
    public static void limitInputNumber(EditText amount, String s) {
        // A leading dot clears the box. Otherwise, text with more than two digits after the dot is
        // cut to two and the cursor moves to the end: "12.345" has its dot at 2 and three digits
        // after it, so it becomes "12.34". Shorter text is left alone.
        if (!android.text.TextUtils.isEmpty(s) && s.contains(".")) {
            int posDot = s.indexOf('.');
            if (posDot == 0) {
                amount.setText("");
            } else if (s.length() - posDot - 1 > 2) {
                String str = s.substring(0, posDot + 3);
                amount.setText(str);
                amount.setSelection(str.length());
            }
        }
    }

    /**
     * 将电话号码中前三位和四至七位插入空格
     */
    public static String formatMobile(String mobile) {
        if (isEmpty(mobile)) {
            return "";
        }
        // Spaces are stripped first, so already formatted input is regrouped rather than double
        // spaced. A space follows the 3rd and 7th digit, and the loop stops once 13 characters are
        // built, so "12345678901" gives "123 4567 8901" and any extra digits are dropped.
        String nowPhone = mobile.replaceAll(" ", "");
        StringBuilder phone = new StringBuilder();
        for (int i = 0; i < nowPhone.length(); i++) {
            phone.append(nowPhone.charAt(i));
            if (i == 2 || i == 6) {
                phone.append(" ");
            }
            if (phone.length() > 12) break;
        }
        return phone.toString();
    }

    /**
     * 传入字符串是否为空或null或""
     *
     * @param str
     * @return 为空返回true，否则返回false
     */
    public static boolean isEmpty(String str) {
        // Besides null and "", the literal text "null" also counts as empty.
        if (str == null
                || "".equals(str) || "null".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 传入字符串是否为空或null或""
     *
     * @param str
     * @return 为空返回true，否则返回false
     */
    public static boolean isEmpty(CharSequence str) {
        // "null".equals only matches when str is a String, so a StringBuilder or Editable spelling
        // null is not treated as empty.
        if (android.text.TextUtils.isEmpty(str) || "null".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 大数值格式化为指定小数位数的字符串
     *
     * @param result
     * @param digit  小数位
     * @return string BigDecimal
     */
    public static String decimalToString(BigDecimal result, int digit) {

        // Rounding happens on the BigDecimal with HALF_UP before formatting, so the pattern of
        // digit zeros ("##0.00" for 2) only pads. With digit 0 the pattern "##0" prints the
        // integer. A null value throws.
        result = result.setScale(digit, RoundingMode.HALF_UP);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digit; i++) {
            sb.append("0");
        }
        DecimalFormat df;
        if (sb.length() > 0) {
            df = new DecimalFormat("##0." + sb);
        } else {
            df = new DecimalFormat("##0");
        }
        return df.format(result);
    }

    /**
     * 屏蔽用户名
     *
     * @param userName
     * @return
     */
    public static String shieldingUserName(String userName) {
        // The output keeps the input length. Names of five or more characters keep the first two
        // and star the rest ("abcdef" gives "ab****"). Shorter names keep only the first character
        // ("abc" gives "a**"), and a one-character name comes back unchanged.
        if (userName == null || userName.length() == 0) {
            return "";
        } else {
            int i = 1;
            if (userName.length() >= 5) {
                i = userName.length() - 2;
            } else {
                i = userName.length() - 1;
            }
            StringBuffer str = new StringBuffer();
            for (int j = 0; j < i; j++) {
                str.append("*");
            }

            String temp = userName.length() >= 5 ? userName.substring(0, 2) + str.toString()
                    : userName.substring(0, 1) + str.toString();
            return temp;
        }
    }

    /**
     * 屏蔽电话号码
     *
     * @param phone
     * @return
     */
    public static String shieldingPhone(String phone) {
        String temp = null;
        // Returns null, not "", for null or inputs under nine characters. Otherwise the first
        // three and last four characters surround four stars whatever the middle length, so
        // "12345678901" gives "123****5678".
        if (phone != null && phone.length() >= 9) {
            temp = phone.substring(0, 3) + "****"
                    + phone.substring(phone.length() - 4, phone.length());
        }
        return temp;
    }

    /**
     * 屏蔽银行卡号码
     *
     * @param bankCardNum 银行卡号码
     * @return "":无效的银行卡号 String:屏蔽完成后的银行卡号
     */
    public static String shieldingBankCardNum(String bankCardNum) {
        String temp = "";
        if (bankCardNum != null && bankCardNum.length() >= 9) {
            // String.replace puts four stars in place of the text from index 4 up to the last four
            // characters. For "6222021234567890" the middle is "02123456" and the result is
            // "6222****7890". Inputs shorter than nine characters give "".
            temp = bankCardNum.replace(bankCardNum.substring(4, bankCardNum.length() - 4), "****");
        }
        return temp;
    }

    /**
     * 屏蔽身份证号码
     */
    public static String shieldingIdentNum(String identNum) {
        String temp = "";
        if (identNum != null && identNum.length() >= 15) {
            // Everything between the first and last character becomes a fixed run of 17 stars, so
            // both an 18-character and a 15-character number yield 19 characters. Inputs under 15
            // characters give "".
            temp = identNum.replace(identNum.substring(1, identNum.length() - 1), "*****************");
        }
        return temp;
    }

    /**
     * 获得用户年龄
     *
     * @param idCard
     * @return
     */
    public static Integer getYearsAboutIdent(String idCard) {
        String dateTime;
        // Any length other than 15 or 18 returns 0, and a null card throws.
        if (!(idCard.length() == 18 || idCard.length() == 15)) {
            return 0; // 身份证号码不匹配
        }
        if (idCard.length() == 15) {
            // Converting first puts the birth year at indexes 6 to 9, and substring(6, 18 - 8)
            // takes exactly those four digits.
            idCard = convertIdcarBy15bit(idCard);
        }
        dateTime = idCard.substring(6, idCard.length() - 8);
        java.util.Date date = Calendar.getInstance().getTime();
        // Date.toString ends with the four-digit year, so its last four characters give the
        // current year. The age is the plain year difference, ignoring month and day. Non-digit
        // year characters throw NumberFormatException.
        String dateStr = date.toString();
        String year = (String) dateStr.subSequence(dateStr.length() - 4, dateStr.length());
        Integer identYear = Integer.parseInt(dateTime);
        Integer nowYear = Integer.parseInt(year);
        int yearsOld = nowYear - identYear;
        return yearsOld;
    }

    /**
     * 15位身份证转18位身份证号码
     */
    public static String convertIdcarBy15bit(String idcard15) {
        String idcard17 = null;
        // Trimming first means surrounding spaces don't stop a 15-digit number from being
        // converted.
        idcard17 = idcard15.trim();
        // 非15位身份证，不处理
        StringBuffer buf = new StringBuffer(idcard17);

        int j = 0, s = 0;     //加权因子
        char[] verifyCode = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};  //校验码(比对数)

        if (idcard17 != null) {
            // Anything that is not exactly 15 characters after trimming comes back trimmed but
            // otherwise unchanged.
            if (idcard17.length() == 15) {

                // Inserting "19" at index 6 turns the two-digit year into four digits, giving 17
                // digits.
                buf.insert(6, "19");

                for (int i = 0; i < buf.length(); i++) {
                    // Each digit is weighted by 2^(17 - i) mod 11, so the first weight is 131072
                    // mod 11 = 7. A non-digit character throws NumberFormatException.
                    j = Integer.parseInt(Character.valueOf(buf.charAt(i)).toString()) * ((int) Math.pow(2, buf.length() - i) % 11);
                    s = s + j;
                }

                // The weighted sum mod 11 picks the check character from verifyCode, and that
                // character becomes the 18th.
                buf.append(verifyCode[s % 11]);
                idcard17 = buf.toString();
            } else {
                return idcard17;
            }
        }
        return idcard17;
    }

    /**
     * 全角变半角
     */
    public static String ToDBC(String input) {
        // The ideographic space U+3000 becomes an ASCII space. Full-width forms U+FF01 to U+FF5E
        // shift down by 65248 onto ASCII 33 to 126, so full-width '０' (65296) becomes '0' (48).
        // Other characters pass through.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] -= 65248;
            }
        }
        return new String(c);
    }

    /**
     * 过滤非法字符
     */
    public static String stringFilter(String str) {
        // 替换中英文符号为英文
        // 【】！
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        //过滤双引号 
        String regEx = "[『』]";
        // After the full-width brackets, exclamation mark and colon are mapped to ASCII, the 『 and
        // 』 characters are removed and the result is trimmed. A null input throws.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    /**
     * @Description 转换demical为float类型时判断数据是否为0
     */
    public static boolean checkStringNotZero(String data) {
        try {
            // Only values that parse to above zero return true. Zero, negatives, NaN, null and
            // unparsable text all return false.
            if (Double.valueOf(Double.parseDouble(data)) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @Description 将String转换为Integer类型,转换失败返回为0
     */
    public static int stringToInteger(String data) {
        try {
            // Everything from the first dot is dropped, so "12.9" gives 12 (truncation, not
            // rounding). ".5" gives 0 because parsing the empty part fails. Null and out-of-range
            // values also end in 0.
            if (data.contains(".")) {
                return Integer.parseInt(data.substring(0, data.indexOf(".")));
            }
            return Integer.parseInt(data);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param num
     * @param area
     * @return
     * @Description 将Double判断保留几位小数点
     */
    public static String getDecimalFormatFromDouble(Double num, int area) {
        DecimalFormat df;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < area; i++) {
            sb.append("0");
        }
        // With decimals requested, values of at least 1 use "#." plus zeros, while smaller ones
        // use "0." plus zeros so a leading zero is printed. With area 2, 12.5 gives "12.50" and
        // 0.5 gives "0.50". DecimalFormat rounds HALF_EVEN, and a null num throws on unboxing.
        if (sb.length() > 0) {
            if (num >= 1) { // 如果大于等于1
                df = new DecimalFormat("#." + sb);
            } else { // 如果小于1
                df = new DecimalFormat("0." + sb);
            }
        } else {
            // With area 0, an exact zero short-circuits to "0", and other values print as whole
            // numbers with the "#" pattern.
            if (num == 0) {
                return "0";
            } else {
                df = new DecimalFormat("#");
            }
        }
        return df.format(num);
    }

    /**
     * @param num
     * @param area
     * @return
     * @Description 将float判断保留几位小数点
     */
    public static String getDecimalFormatFromFloat(float num, int area) {
        DecimalFormat df;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < area; i++) {
            sb.append("0");
        }
        // Same branching as the Double version, applied to the float widened to double.
        if (sb.length() > 0) {
            if (num >= 1) { // 如果大于等于1
                df = new DecimalFormat("#." + sb);
            } else { // 如果小于1
                df = new DecimalFormat("0." + sb);
            }
        } else {
            if (num == 0) {
                return "0";
            } else {
                df = new DecimalFormat("#");
            }
        }
        return df.format(num);
    }


    /**     * 按指定模式格式化金额展示格式,可用于其他对应字段。  
     * @param moneyModel  DecimalFormat模式字符串
     * @param numberValue  原始值  
     * @return  格式化后的值  
     */ 
     public static String parseMoney(String moneyModel,String numberValue){   
         // Empty or "null" input leaves value at 0.0. Unparsable text prints a stack trace and
         // also formats as 0. new BigDecimal(double) keeps the exact binary value.
         // parseMoney("#,##0.00", "1234.5") returns "1,234.50".
         double value = 0.0d;
         try{if(!isEmpty(numberValue))
        	 value = Double.parseDouble(numberValue);   
             }catch (Exception e) {
				e.printStackTrace();
			}
         BigDecimal decimal = new BigDecimal(value);
         DecimalFormat format = new DecimalFormat(moneyModel);   
         return format.format(decimal);   
     }
     
     /**
      * 按逗号拆分字符串
      * @param value
      * @return
      */
     public static String[] DecodeJsonAraayOfLevelValue(String value){
    	 // String.split drops trailing empty pieces, so "a,b,," gives ["a", "b"]. Null input
    	 // throws.
    	 return value.split(",");
     }     
     
     /**
 	 * 获取特定精度的float类型数据
 	 * 0  表示远离零方向舍入
 	 * 1  表示直接将小数点后面的数字去掉
 	 * 4  表示四舍五入
 	 * @param value
 	 * @return
 	 */
 	public static float round(float value, int dropDigit, int mod) {
 		// mod is a BigDecimal rounding-mode constant (0 ROUND_UP, 1 ROUND_DOWN, 4 ROUND_HALF_UP).
 		// The float is widened to its exact binary value first: round(1.25f, 1, 4) gives 1.3
 		// because 1.25 is exact, but values without an exact binary form may round differently
 		// from their decimal text. An unknown mod throws IllegalArgumentException.
 		BigDecimal bd = new BigDecimal(value); 
 		bd= bd.setScale(dropDigit, mod);
 		return bd.floatValue();
 	}
 	
 	/**
 	 * string转换为float
 	 * @return
 	 */
 	public static float stringToFloat(String numberDouble){
 		float returnInt =0;
 		// Empty or "null" input skips parsing, and any parse failure also yields 0, so a real 0
 		// can't be told apart from bad input.
 		if(!isEmpty(numberDouble)){
 			try{
 				returnInt = Float.valueOf(numberDouble);
 			}catch (Exception e) {
 				returnInt = 0;
 			}
 		}
 		return returnInt;
 	}
 	
 	/**
 	 * string转换为double
 	 * @return
 	 */
 	public static double stringToDouble(String numberDouble){
 		double returnInt =0;
 		// Same rules as stringToFloat, in double precision.
 		if(!isEmpty(numberDouble)){
 			try{
 				returnInt = Double.valueOf(numberDouble);
 			}catch (Exception e) {
 				returnInt = 0;
 			}
 		}
 		return returnInt;
 	}
 	
 	/**
 	 * string转换为int
 	 * @return
 	 */
 	public static int stringToInt(String numberInt){
 		int returnInt =0;
 		if(!isEmpty(numberInt)){
 			try{
 			// Text with a dot goes through stringToFloat and a cast that truncates toward zero:
 			// "3.9" gives 3 and "-3.9" gives -3. Float precision makes "16777217.0" come back as
 			// 16777216. Text without a dot goes to Integer.valueOf, so "1e3" or an overflow yields
 			// 0.
 			if(numberInt.contains(".")){
 				returnInt = (int)stringToFloat(numberInt);
 			}else{
 				returnInt = Integer.valueOf(numberInt);
 			}
 		}catch (Exception e) {
 			returnInt = 0;
 		}
 	}
 		return returnInt;
 	}
 	
 	/**
	   * 转码UTF-8格式字符串
	   * @param string
	   * @return utf8String
	   */
	  public  static String  toUtf8(String string){
		  String utf8String = null;
		  try {
			// Encodes to UTF-8 bytes and decodes them back, so well-formed text comes back equal
			// and an unpaired surrogate becomes '?'. A null argument throws.
			utf8String = new String(string.getBytes("UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		  return utf8String;
	  }
 	
 	/**
	   * 转码utf-8格式字符串
	   * @param string
	   * @return utf8String
	   */
	  public  static String  encodeUtf8(String string){
		  String utf8String = null;
		  try {
				// URLEncoder produces form encoding, so "a b&c" gives "a+b%26c". The charset name
				// is matched case-insensitively.
				utf8String = URLEncoder.encode(string, "Utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		  return utf8String;
		 
	  }
	  
	  public static String conversionScientificNumbers(double value){
		  // new BigDecimal(double) uses the exact binary value. 1e20 prints as
		  // "100000000000000000000", but 0.1 prints its full binary expansion starting
		  // "0.1000000000000000055".
		  BigDecimal bigDecimal = new BigDecimal(value);
		  String bigDecimalStr = bigDecimal.toPlainString();
		  return bigDecimalStr;
	  }
	  
	  public static BigDecimal strToBigDecimal(String value){
		  // Parses decimal text exactly. Empty or malformed text throws NumberFormatException.
		  BigDecimal bigDecimal = new BigDecimal(value);
		  return bigDecimal;
	  }

	  
	  /**
	   * 处理截断小数点一位以上的小数点
	   * @param value
	   * @return
	   */
	  public static String truncateDoubleDecimalPoint(String value){
		  if(!isEmpty(value)){
			// Needs a dot after the first character and at least two digits after the dot.
			// "3.14159" gives "3.14" and "1.23" stays "1.23". "12.3", "12", ".55" and empty input
			// all return "".
			if (value.lastIndexOf(".") > 0) {
					int pos = value.lastIndexOf(".");
					String fm = value.substring(pos, value.length());
					if (fm.length() > 2) {
						String finalResult = value.substring(0, pos + 3);
						return finalResult;
					}
			}  
		 }
		  return "";
	  }
	  
	  /**
	   * 保留两位小数点且显示
	   * @param value
	   * @return
	   */
	  public static String formatCurrency(double value) {
		  // "###.##" shows at most two decimals with HALF_EVEN rounding and drops trailing zeros,
		  // so 1.5 gives "1.5" and 2.0 gives "2".
		  DecimalFormat format = new DecimalFormat("###.##");
		  return format.format(value);
	  }
	  
	  /**
	   * 补满两位小数,用于展示方法
	   * @param value
	   * @return
	   */
	  public static String twoDecimal(double value){
		  // Relies on Double.toString. 2.0 prints as "2.0", so a zero is appended to give "2.00",
		  // and 1.25 returns as is. Longer fractions and scientific forms such as "1.0E10" fall
		  // through to "#.00", which prints 1.0E10 as "10000000000.00".
		  String valueStr = value+"";
		  if(valueStr.contains(".")){
			  valueStr = valueStr.substring(valueStr.indexOf(".")+1);
			  if(valueStr.length() == 2){
				  return value+"";
			  }else if(valueStr.length() == 1){
				  return value+"0";
			  }
		  }
		  DecimalFormat formatDown = new DecimalFormat("#.00");
		  return formatDown.format(value);
	  }
	  
	  
	  /**
	   * 保留两位小数点且显示
	   * @param value
	   * @return
	   * "--" 原样返回
	  */
	  public static String formatCurrency(String value) {
		  // Parsing "--" only yields 0, and the placeholder is then returned unchanged. Any other
		  // unparsable text ends as "0.00".
		  double resultValue = stringToDouble(value);
		  if(NULL_DATA_NUM.equals(value)){
			  return value;
		  }
		  
		  //保留两位小数
		  DecimalFormat format = new DecimalFormat("###.##");
		  String finalResult = format.format(resultValue);
		  
		  //整数补.00
		  if(!finalResult.contains(".")){
			  finalResult+=".00";
		  }
		  
		  //处理位数不足两位的情况,补1.1-->1.10的情况
		  if(finalResult.contains(".")){
			  String demical = finalResult.substring(finalResult.indexOf(".")+1,finalResult.length());
			  if(demical.length() == 1)
			  finalResult+="0";
		  }
		  return finalResult;
	  }
	  
	  
	  
	  /**
	   * 单纯的保留两位小数点且显示,不做格式活动 
	   * @param value
	   * @return
	   * "0" 显示-- 
	   */
	  public static String formatCurrency(float value) {
		  // Zero becomes the "--" placeholder instead of "0". Other values get at most two
		  // decimals with no padding, so 1.5f gives "1.5".
		  if(value == 0){
			  return NULL_DATA_NUM;
		  }
		  
		  //保留两位小数
		  DecimalFormat format = new DecimalFormat("###.##");
		  String finalResult = format.format(value);
		  
		  return finalResult;
	  }
	  
	  /**
	   * 后两位格式化填0
	   * 0 -> 0.00
	   * 0.1 -> 0.10
	   * 0.10 -> 0.10
	   */
	  public static String fillZero(String value) {
		  //处理位数不足两位的情况,补1.1-->1.10的情况
		  if(value.contains(".")){
			  // A value with one decimal gains a zero, and one without a dot gains ".00". Values
			  // with two or more decimals are returned as they are, so "1.234" stays "1.234". Null
			  // throws.
			  String demical = value.substring(value.indexOf(".") + 1);
			  if(demical.length() == 1)
			  value+="0";
		  }else{
			  value+=".00";
		  }
		  
		  return value;
	  }
	  
	  
	  
	  /**
	   * 保留小数点后n位
	   * @param value
	   * @param bit  小数点后保留位数
	   * @return
	   */
	  public static float roundData(float value,int bit){
		  BigDecimal a = new BigDecimal(value);
		  // Same HALF_UP rounding as round(value, bit, 4), working on the float's exact binary
		  // value.
		  float finalValue = a.setScale(bit,BigDecimal.ROUND_HALF_UP).floatValue();
		  return finalValue;
	  }
	  
	  /**float转换成int,进行四舍五入
	   * 
	   * @param a
	   * @return
	   */
	  public static int roundInt(float a){
		  // Math.round rounds halves toward positive infinity: 2.5f gives 3 but -2.5f gives -2.
		  return Math.round(a);
	  }
	  
	  public static boolean isText(MediaType mediaType) {
			if (mediaType == null) return false;
			if (mediaType.type() != null && mediaType.type().equals("text")) {
			  return true;
			}
			if (mediaType.subtype() != null) {
			  if (mediaType.toString().equals("application/x-www-form-urlencoded")
			      || mediaType.subtype().equals("json")
			      || mediaType.subtype().equals("xml")
			      || mediaType.subtype().equals("html")
					|| mediaType.subtype().equals("webviewhtml"))
			    return true;
			}
			return false;
		}

	  public static String splitPhone(String phone){
			// Null, "" and "null" come back unchanged. Otherwise at least 11 characters are
			// needed: "12345678901" becomes "123 4567 8901", and characters past the 11th are
			// dropped.
			if(isEmpty(phone)){
				return phone;
			}
			return phone.substring(0,3).concat(" ")
					.concat(phone.substring(3,7)).concat(" ")
					.concat(phone.substring(7,11));
		}

		public static boolean isSatisfyPasswordRule(CharSequence password){
			if(isEmpty(password)){
				return false;
			}
			// The length limits are inclusive, so 8 to 16 characters pass. A "null" String fails
			// as empty.
			return password.toString().length() >= 8
					&& password.toString().length() <= 16;
		}


		public static InputFilter[] getSpaceFilter() {
			InputFilter[] filters = new InputFilter[1];
			filters[0] = new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					// Only an inserted chunk equal to a single space is blocked. Pasted text
					// containing spaces, such as "a b", is accepted whole, and returning source
					// keeps the input.
					if (source.equals(" ")) return "";
					return source;
				}
			};
			return filters;
		}

		public static boolean isLoadH5Error(String pageTitle){
			if(isEmpty(pageTitle)){
				return false;
			}
			// Titles containing "http" or ".html" are treated as an address rather than an error
			// page, so "page500.html" returns false. Otherwise "404", "500", "Error" or the
			// Chinese page-cannot-open text mark a failed load, as with "Error 500".
			if(!isEmpty(pageTitle) &&
					(pageTitle.contains("http")
					|| pageTitle.contains("https")
					|| pageTitle.contains(".html") )){
				return false;
			}
			if(pageTitle.contains("404")
					|| pageTitle.contains("500")
					|| pageTitle.contains("Error")
					|| pageTitle.contains("网页无法打开")){
				return true;
			}
			return false;
		}

		public static String getAmountUnit(String amount){
			// Only non-empty amounts longer than seven characters get the first label. Everything
			// else, including empty input, gets the second.
			if(!isEmpty(amount)&&amount.length()>7){
				return "(万元)";
			}

			return "(百万元)";
		}

		public static String formatMonthDay(int month, int day) {
			// Each part is zero-padded to two digits: (3, 7) gives "03-07" and (12, 25) gives
			// "12-25".
			String result = month > 9 ? month + "" : "0" + month;
			result += "-";
			result += day > 9 ? day + "" : "0" + day;
			return result;
		}

		/**
		 * 获取小数位数
		 * @param number
		 * @return
		 */
		public static int getNumberDecimalDigits(float number) {
			// Float.toString gives the shortest text for the float: 0.1f gives "0.1", so the
			// count is 1.
			String doubleStr = Float.toString(number);
			// Whole numbers still print with ".0", so 3.0f gives 1. Scientific forms count every
			// character after the dot, so 1.0E-5f ("1.0E-5") gives 4.
			int pos = doubleStr.indexOf(".");
			if (pos > 0) {
				return doubleStr.length() - 1 - pos;
			} else {
				return 0;
			}
		}

		public static <T> List<T> removeDuplicateHashSet(List<T> list) {
			// The list is cleared and refilled in place, and the same instance is returned. Order
			// follows HashSet iteration, not the original order, and equality uses equals and
			// hashCode. The list must support clear and addAll.
			HashSet h = new HashSet(list);
			list.clear();
			list.addAll(h);
			return list;
		}

		public static <T> List<T> removeDuplicateContain(List<T> list) {
			// Builds a new list that keeps the first occurrence of each item in order and leaves
			// the input untouched. The contains check makes it quadratic in list size.
			List<T> tempList = new ArrayList<T>();
			for (T item : list) {
				if (!tempList.contains(item)) {
					tempList.add(item);
				}
			}

			return tempList;
		}

		public static void setDrawbleTop(TextView textView, int resId){
			Drawable top = null;
			// A resId of 0 or less leaves the drawable null. setCompoundDrawables replaces all
			// four sides, so this also clears any left, right or bottom drawable.
			if (resId > 0){
				top = MyApplication.getContext().getDrawable(resId);
				top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());//必须设置图片大小，否则不显示
			}
			textView.setCompoundDrawables(null, top, null, null);
		}

		public static void setDrawbleLeft(TextView textView, int resId){
			Drawable left = null;
			// Same as setDrawbleTop but for the left side, and the other three sides are cleared
			// too.
			if (resId > 0){
				left = MyApplication.getContext().getDrawable(resId);
				left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());//必须设置图片大小，否则不显示
			}
			textView.setCompoundDrawables(left, null, null, null);
		}

		public static void setDrawbleRight(TextView textView, int resId){
			Drawable right = null;
			// Same for the right side, clearing the other three sides.
			if (resId > 0){
				right = MyApplication.getContext().getDrawable(resId);
				right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());//必须设置图片大小，否则不显示
			}
			textView.setCompoundDrawables(null, null, right, null);
		}

		public static String getTagValue(TextView textView){
			// Returns the tag's toString, or "" when no tag is set. A null view throws.
			if(textView.getTag()!=null){
				return textView.getTag().toString();
			}
			return "";
		}

		public static String getValue(EditText editText){
			if(editText!=null){
				// A null view gives "" instead of throwing.
				return editText.getText().toString();
			}
			return "";
		}

		public static boolean isEmpty(EditText editText){
			if(editText!=null){
				// A null view counts as empty, and so does text reading "null".
				return isEmpty(editText.getText().toString());
			}
			return true;
		}

		public static boolean isEmpty(TextView textView){
			if(textView!=null){
				// Same rule for any TextView.
				return isEmpty(textView.getText().toString());
			}
			return true;
		}

		public static String handlerNull(String input){
			// Maps null, "" and "null" to "" and passes other text through.
			if(!isEmpty(input)){
				return input;
			}
			return "";
		}

		public static String handlerAmount(String input){
			// Same test as handlerNull, but empty input becomes "--", the same text as
			// NULL_DATA_NUM.
			if(!isEmpty(input)){
				return input;
			}
			return "--";
		}

		public static void copy(Context context, String content) {
			// 得到剪贴板管理器
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			// Replaces the current primary clip with plain text under a null label.
			cm.setPrimaryClip(ClipData.newPlainText(null,content));
		}

	public static boolean isEmoji(String input) {
		// The ranges cover code points U+1F000 to U+1F7FF (written as surrogate pairs) plus U+2600
		// to U+27FF. One match anywhere returns true, so text containing U+1F600 is true. Null
		// input throws.
		String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
		Pattern r = Pattern.compile(pattern, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
		Matcher m = r.matcher(input);
		if (m.find())
			return true;
		return false;
	}

		public static SpannableStringBuilder getTextColor(String value, int color, int start, int end){
			SpannableStringBuilder spannableString = new SpannableStringBuilder(value);
			// SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the color, while
			// text at its start doesn't. start and end must satisfy 0 <= start <= end <= length,
			// or setSpan throws.
			spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			return spannableString;
		}

	public static SpannableStringBuilder getTextSize(String value, int size, int start, int end){
		SpannableStringBuilder spannableString = new SpannableStringBuilder(value);
		// Same span rules as getTextColor. AbsoluteSizeSpan(int) takes the size in pixels.
		spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}

    /**
     * Placeholder for missing amounts. formatCurrency(float) returns it for zero, and
     * formatCurrency(String) passes it through unchanged.
     */
    public static final String NULL_DATA_NUM = "--";

	
}

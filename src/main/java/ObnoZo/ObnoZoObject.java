/*
 * Holds one store product's details as AGBasicString fields, built from the strings a product
 * query returns, and precomputes the micro-unit price both as a long and as a float in whole
 * currency units. The constructor wraps each argument, derives the two numeric fields from the
 * micros string, then logs every value.
 */
package ObnoZo;

import RalnoLix.AG;

import QualeLin.AGBasicString;

public class ObnoZoObject {

    public AGBasicString productId;
    public AGBasicString type;
    public AGBasicString price;
    public AGBasicString price_amount_micros;
    public AGBasicString price_currency_code;
    public AGBasicString title;
    public AGBasicString description;
    public long price_amount_micros_LongValue;
    public float priceFloatValue;

    public ObnoZoObject(String _productId,
                       String _type,
                       String _price,
                       String _price_amount_micros,
                       String _price_currency_code,
                       String _title,
                       String _description) {

        productId = new AGBasicString(_productId);
        type = new AGBasicString(_type);
        price = new AGBasicString(_price);
        price_amount_micros = new AGBasicString(_price_amount_micros);
        price_amount_micros_LongValue = AGBasicString.longValueOfString(price_amount_micros.get());
        // The long is cast to float before dividing, so the division is floating point: "1990000"
        // becomes 1.99f rather than being cut to 1.
        priceFloatValue = (float) AGBasicString.longValueOfString(price_amount_micros.get()) / 1000000;
        price_currency_code = new AGBasicString(_price_currency_code);
        title = new AGBasicString(_title);
        description = new AGBasicString(_description);

        AG.log("ObnoZoObject","ProductId: " +_productId
                + ", Type: " +_type
                + ", Price: " +_price
                + ", Price amount micros: " +_price_amount_micros
                + ", priceFloatValue: " + String.valueOf(priceFloatValue)
                + ", Price currency code: " +_price_currency_code
                + ", Title: " +_title
                + ", Description: " +_description);
    }


}

// Stand-in for the .NET-on-Java runtime: Visual Basic's conversions (CStr, CInt, CULng).
package Microsoft.VisualBasic.CompilerServices;

import java.math.BigDecimal;
import java.math.RoundingMode;

import system.DBNull;

public final class Conversions {
    private Conversions() {
    }

    /** CStr: Nothing stays Nothing; DBNull can't be converted. */
    public static String ToString(Object value) {
        if (value instanceof DBNull) {
            throw new ClassCastException("Conversion from type 'DBNull' to type 'String' is not valid.");
        }
        return value == null ? null : value.toString();
    }

    /** CInt: Nothing gives 0, fractions round half to even, out of range throws. */
    public static int ToInteger(Object value) {
        return toDecimal(value, "Integer").setScale(0, RoundingMode.HALF_EVEN).intValueExact();
    }

    /** CULng: Nothing gives 0, fractions round half to even, negative or too large throws. */
    public static long ToULong(Object value) {
        BigDecimal number = toDecimal(value, "ULong").setScale(0, RoundingMode.HALF_EVEN);
        if (number.signum() < 0) {
            throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
        }
        return number.longValueExact();
    }

    private static BigDecimal toDecimal(Object value, String typeName) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof Number || value instanceof String) {
            return new BigDecimal(value.toString().trim());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? BigDecimal.ONE.negate() : BigDecimal.ZERO;
        }
        throw new ClassCastException("Conversion from type '" + value.getClass().getSimpleName() + "' to type '" + typeName + "' is not valid.");
    }
}

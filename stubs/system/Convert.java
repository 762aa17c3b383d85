// Stand-in for the .NET-on-Java runtime: the System.Convert members the converted code calls.
package system;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Convert {
    private Convert() {
    }

    /** Convert.ToInt32: null gives 0, fractions round half to even, DBNull and out of range throw. */
    public static int ToInt32(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Number || value instanceof String) {
            return new BigDecimal(value.toString().trim()).setScale(0, RoundingMode.HALF_EVEN).intValueExact();
        }
        throw new ClassCastException("Unable to cast object of type '" + value.getClass().getSimpleName() + "' to type 'IConvertible'.");
    }

    /** Convert.ToUInt64(Int32): a negative value throws. */
    public static long ToUInt64$UJ$Convert$I$(int value) {
        if (value < 0) {
            throw new ArithmeticException("Value was either too large or too small for a UInt64.");
        }
        return value;
    }
}

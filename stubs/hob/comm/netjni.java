package hob.comm;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's native network library: ping, MAC address of a host and the local
 * network adapters, done in Java from the system's interfaces and ARP table.
 */
public class netjni {
  /** Return code: the host gave no answer in time. */
  public static final int NO_ANSWER = 11010;
  /** Return code: the host name is unknown. */
  public static final int UNKNOWN_HOST = 11013;

  public netjni(String str_home) {
  }

  /**
   * 0 when the host answers, otherwise a return code that m_resolve_retcode explains.
   */
  public int Ping(String str_host) {
    try {
      return InetAddress.getByName(str_host).isReachable(2000) ? 0 : NO_ANSWER;
    } catch (UnknownHostException ds_exc) {
      return UNKNOWN_HOST;
    } catch (IOException ds_exc) {
      return NO_ANSWER;
    }
  }

  public static String m_resolve_retcode(int in_ret) {
    switch (in_ret) {
      case 0:
        return "Success";
      case NO_ANSWER:
        return "Request timed out";
      case UNKNOWN_HOST:
        return "Unknown host";
      default:
        return "Error " + in_ret;
    }
  }

  private static String m_format(byte[] byr_mac) {
    StringBuilder dsl_sb = new StringBuilder();
    for (byte by : byr_mac) {
      dsl_sb.append(dsl_sb.length() > 0 ? "-" : "").append(String.format("%02X", by & 0xff));
    }
    return dsl_sb.toString();
  }

  /**
   * The MAC address of the host as xx-xx-xx-xx-xx-xx: from a local adapter that has the address,
   * else from the system's ARP table; null when unknown.
   */
  public String getMACAddress(String str_ip) {
    try {
      NetworkInterface dsl_if = NetworkInterface.getByInetAddress(InetAddress.getByName(str_ip));
      byte[] byr_mac = dsl_if == null ? null : dsl_if.getHardwareAddress();
      if (byr_mac != null && byr_mac.length == 6) {
        return m_format(byr_mac);
      }
      for (String str_line : Files.readAllLines(Paths.get("/proc/net/arp"))) {
        String[] rstr = str_line.trim().split("\\s+");
        if (rstr.length >= 4 && rstr[0].equals(str_ip) && rstr[3].matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}") && !rstr[3].equals("00:00:00:00:00:00")) {
          return rstr[3].replace(':', '-').toUpperCase();
        }
      }
    } catch (IOException ds_exc) {
      // unknown
    }
    return null;
  }

  /**
   * Title, MAC address and IPv4 address of each local adapter that is up and has both.
   */
  public String[] getLanAdapters() {
    List<String> dsl_list = new ArrayList<String>();
    try {
      for (NetworkInterface dsl_if : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        byte[] byr_mac = dsl_if.getHardwareAddress();
        if (!dsl_if.isUp() || dsl_if.isLoopback() || byr_mac == null || byr_mac.length != 6) {
          continue;
        }
        for (InetAddress dsl_addr : Collections.list(dsl_if.getInetAddresses())) {
          if (dsl_addr instanceof Inet4Address) {
            dsl_list.add(dsl_if.getDisplayName());
            dsl_list.add(m_format(byr_mac));
            dsl_list.add(dsl_addr.getHostAddress());
            break;
          }
        }
      }
    } catch (IOException ds_exc) {
      return null;
    }
    return dsl_list.toArray(new String[0]);
  }
}

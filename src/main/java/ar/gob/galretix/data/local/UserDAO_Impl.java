/*
 * Stores one user record and its circulation and vacation permits in a local SQLite database
 * through Room, exposing every operation as an RxJava 3 type that does its work only when
 * subscribed. On writes, the insertion and update adapters flatten the nested LocalUser, with its
 * address, location and current state (which holds the coep, pims and health-info parts), into 30
 * columns. Reads rebuild those nested objects, treating a column group that is entirely NULL as an
 * absent object. The two permit-aware reads first load the user row, then fill per-dni lists with
 * one batched query per permit table, all inside one transaction. The Converters instance is the
 * single shared translator between enum-like values and stored strings or integers.
 */
package ar.gob.galretix.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.gob.galretix.data.UserStatus;
import ar.gob.galretix.data.local.modelo.CirculationPermitType;
import ar.gob.galretix.data.local.modelo.LocalAddress;
import ar.gob.galretix.data.local.modelo.LocalCirculationPermit;
import ar.gob.galretix.data.local.modelo.LocalCoep;
import ar.gob.galretix.data.local.modelo.LocalHealthInfo;
import ar.gob.galretix.data.local.modelo.LocalLocation;
import ar.gob.galretix.data.local.modelo.LocalPims;
import ar.gob.galretix.data.local.modelo.LocalState;
import ar.gob.galretix.data.local.modelo.LocalUser;
import ar.gob.galretix.data.local.modelo.LocalVacationPermit;
import ar.gob.galretix.data.local.modelo.UserWithPermits;
import ar.gob.galretix.data.local.modelo.VaccineInfo;
import ar.gob.galretix.data.remoto.modelo.VaccineStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Implements UserDAO on top of a RoomDatabase; all fields are fixed at construction and shared by
 * every call, so the statements and adapters are reused rather than rebuilt per operation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  // The database every statement, transaction and cursor in this class goes through; the adapters
  // and the shared delete statement are bound to this same instance.
  private final RoomDatabase __db;

  // Reusable compiled INSERT statement for LocalUser; its bind method must fill exactly the 30
  // placeholders of its query, in column order.
  private final EntityInsertionAdapter<LocalUser> __insertionAdapterOfLocalUser;

  // Shared converter used by both binders and all readers, so a status written as a string or a
  // vaccine status written as an int is decoded by the same object when read back.
  private final Converters __converters = new Converters();

  // Reusable UPDATE statement for LocalUser, matching the row by dni through a 31st placeholder.
  private final EntityDeletionOrUpdateAdapter<LocalUser> __updateAdapterOfLocalUser;

  // Compiled DELETE statement shared across calls; acquire and release must be paired so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three statement holders once; none of them runs SQL here, they only define queries
  // and binding logic used later by insert, update and deleteAll.
  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is anonymous so its binder can reach the enclosing __converters field
    // when writing status and vaccine values.
    this.__insertionAdapterOfLocalUser = new EntityInsertionAdapter<LocalUser>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a conflicting row, for example one with the same dni key used by
        // the update's WHERE clause, is replaced instead of failing the insert. The 30 column
        // names here fix the placeholder positions 1 to 30 used in bind.
        return "INSERT OR REPLACE INTO `users` (`dni`,`gender`,`birthDate`,`names`,`lastNames`,`phone`,`province`,`locality`,`apartment`,`street`,`number`,`floor`,`door`,`postalCode`,`others`,`latitude`,`longitude`,`userStatus`,`expirationDate`,`coep`,`contactInformation`,`pims_tag`,`pims_reason`,`health_info_header`,`health_info_updatedAt`,`health_info_negativeAt`,`health_info_argstatus`,`health_info_arglegend`,`health_info_forstatus`,`health_info_forlegend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one LocalUser into the insert statement. Every position from 1 to 30 is bound on
      // every path, either with a value or with NULL, so no placeholder keeps a value from a
      // previous row when the statement is reused.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUser value) {
        // dni is bound as a long with no null branch, since it is read back with getLong into a
        // primitive; it fills position 1.
        stmt.bindLong(1, value.getDni());
        // Each nullable string follows the same pattern: a null getter result becomes SQL NULL,
        // otherwise the string is bound at its fixed position.
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGender());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthDate());
        }
        if (value.getNames() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNames());
        }
        if (value.getLastNames() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastNames());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // The address is read once into a local so its nine fields go to positions 7 to 15 from
        // the same object.
        final LocalAddress _tmpAddress = value.getAddress();
        // A present address binds each of its fields individually, so an address whose fields are
        // all null writes nine NULLs, exactly like a missing address, and reads back as a null
        // address.
        if (_tmpAddress != null) {
          if (_tmpAddress.getProvince() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.getProvince());
          }
          if (_tmpAddress.getLocality() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getLocality());
          }
          if (_tmpAddress.getApartment() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getApartment());
          }
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getFloor() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getFloor());
          }
          if (_tmpAddress.getDoor() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getDoor());
          }
          if (_tmpAddress.getPostalCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAddress.getPostalCode());
          }
          if (_tmpAddress.getOthers() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAddress.getOthers());
          }
        } else {
          // Missing address: all nine address positions are set to NULL so the row carries no
          // stale address data.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Location occupies positions 16 and 17; as with the address, a null location and a
        // location with two null coordinates store the same thing.
        final LocalLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLocation.getLongitude());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The current state covers positions 18 to 30, including its nested coep, pims and health
        // info, so a null state nulls all 13 of them.
        final LocalState _tmpCurrentState = value.getCurrentState();
        if (_tmpCurrentState != null) {
          // The user status is stored as text through the converter; if the converter returns null
          // for the status, position 18 becomes NULL.
          final String _tmp = __converters.statusToString(_tmpCurrentState.getUserStatus());
          if (_tmp == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp);
          }
          if (_tmpCurrentState.getExpirationDate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentState.getExpirationDate());
          }
          // coep fills positions 20 and 21; null coep nulls both.
          final LocalCoep _tmpCoep = _tmpCurrentState.getCoep();
          if (_tmpCoep != null) {
            if (_tmpCoep.getCoep() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpCoep.getCoep());
            }
            if (_tmpCoep.getContactInformation() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpCoep.getContactInformation());
            }
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
          // pims fills positions 22 and 23, stored in the pims_tag and pims_reason columns.
          final LocalPims _tmpPims = _tmpCurrentState.getPims();
          if (_tmpPims != null) {
            if (_tmpPims.getTag() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpPims.getTag());
            }
            if (_tmpPims.getReason() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpPims.getReason());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          // Health info covers positions 24 to 30: three strings followed by two status/legend
          // pairs for the two VaccineInfo objects.
          final LocalHealthInfo _tmpHealthInfo = _tmpCurrentState.getHealthInfo();
          if (_tmpHealthInfo != null) {
            if (_tmpHealthInfo.getHeader() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpHealthInfo.getHeader());
            }
            if (_tmpHealthInfo.getUpdatedAt() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpHealthInfo.getUpdatedAt());
            }
            if (_tmpHealthInfo.getNegativeAt() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpHealthInfo.getNegativeAt());
            }
            // The first VaccineInfo maps to the health_info_argstatus and health_info_arglegend
            // columns, positions 27 and 28.
            final VaccineInfo _tmpArgentinaVaccineInfo = _tmpHealthInfo.getArgentinaVaccineInfo();
            if (_tmpArgentinaVaccineInfo != null) {
              // The vaccine status is stored as an integer produced by the converter, bound with
              // bindLong; there is no null branch for the status itself once the VaccineInfo
              // exists.
              stmt.bindLong(27, __converters.vaccineStatusToInt(_tmpArgentinaVaccineInfo.getStatus()));
              if (_tmpArgentinaVaccineInfo.getLegend() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, _tmpArgentinaVaccineInfo.getLegend());
              }
            } else {
              stmt.bindNull(27);
              stmt.bindNull(28);
            }
            // The second VaccineInfo maps to health_info_forstatus and health_info_forlegend,
            // positions 29 and 30, with the same rules as the first.
            final VaccineInfo _tmpForeignVaccineInfo = _tmpHealthInfo.getForeignVaccineInfo();
            if (_tmpForeignVaccineInfo != null) {
              stmt.bindLong(29, __converters.vaccineStatusToInt(_tmpForeignVaccineInfo.getStatus()));
              if (_tmpForeignVaccineInfo.getLegend() == null) {
                stmt.bindNull(30);
              } else {
                stmt.bindString(30, _tmpForeignVaccineInfo.getLegend());
              }
            } else {
              stmt.bindNull(29);
              stmt.bindNull(30);
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          // With no current state, all 13 state positions, 18 through 30, are bound to NULL.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // The update adapter binds the same 30 columns in the same order as the insert adapter, plus
    // the key for the WHERE clause; changing one binder without the other makes inserts and
    // updates store different layouts.
    this.__updateAdapterOfLocalUser = new EntityDeletionOrUpdateAdapter<LocalUser>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement with an exception
        // instead of replacing rows; the final placeholder, number 31, selects the row by its
        // current dni.
        return "UPDATE OR ABORT `users` SET `dni` = ?,`gender` = ?,`birthDate` = ?,`names` = ?,`lastNames` = ?,`phone` = ?,`province` = ?,`locality` = ?,`apartment` = ?,`street` = ?,`number` = ?,`floor` = ?,`door` = ?,`postalCode` = ?,`others` = ?,`latitude` = ?,`longitude` = ?,`userStatus` = ?,`expirationDate` = ?,`coep` = ?,`contactInformation` = ?,`pims_tag` = ?,`pims_reason` = ?,`health_info_header` = ?,`health_info_updatedAt` = ?,`health_info_negativeAt` = ?,`health_info_argstatus` = ?,`health_info_arglegend` = ?,`health_info_forstatus` = ?,`health_info_forlegend` = ? WHERE `dni` = ?";
      }

      // Binds positions 1 to 30 exactly as the insert binder does, then position 31 with the dni
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUser value) {
        // Position 1 sets the dni column itself; because position 31 uses the same getter, the
        // update never changes a row's dni.
        stmt.bindLong(1, value.getDni());
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGender());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthDate());
        }
        if (value.getNames() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNames());
        }
        if (value.getLastNames() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastNames());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // Address binding mirrors the insert adapter: positions 7 to 15, all NULL when the address
        // object is missing.
        final LocalAddress _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getProvince() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.getProvince());
          }
          if (_tmpAddress.getLocality() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getLocality());
          }
          if (_tmpAddress.getApartment() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getApartment());
          }
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getFloor() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getFloor());
          }
          if (_tmpAddress.getDoor() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getDoor());
          }
          if (_tmpAddress.getPostalCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAddress.getPostalCode());
          }
          if (_tmpAddress.getOthers() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAddress.getOthers());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final LocalLocation _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLocation.getLongitude());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // State binding mirrors the insert adapter, covering positions 18 to 30 including coep,
        // pims and both vaccine pairs.
        final LocalState _tmpCurrentState = value.getCurrentState();
        if (_tmpCurrentState != null) {
          final String _tmp = __converters.statusToString(_tmpCurrentState.getUserStatus());
          if (_tmp == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp);
          }
          if (_tmpCurrentState.getExpirationDate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentState.getExpirationDate());
          }
          final LocalCoep _tmpCoep = _tmpCurrentState.getCoep();
          if (_tmpCoep != null) {
            if (_tmpCoep.getCoep() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpCoep.getCoep());
            }
            if (_tmpCoep.getContactInformation() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpCoep.getContactInformation());
            }
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
          final LocalPims _tmpPims = _tmpCurrentState.getPims();
          if (_tmpPims != null) {
            if (_tmpPims.getTag() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpPims.getTag());
            }
            if (_tmpPims.getReason() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpPims.getReason());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
          final LocalHealthInfo _tmpHealthInfo = _tmpCurrentState.getHealthInfo();
          if (_tmpHealthInfo != null) {
            if (_tmpHealthInfo.getHeader() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpHealthInfo.getHeader());
            }
            if (_tmpHealthInfo.getUpdatedAt() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpHealthInfo.getUpdatedAt());
            }
            if (_tmpHealthInfo.getNegativeAt() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpHealthInfo.getNegativeAt());
            }
            final VaccineInfo _tmpArgentinaVaccineInfo = _tmpHealthInfo.getArgentinaVaccineInfo();
            if (_tmpArgentinaVaccineInfo != null) {
              stmt.bindLong(27, __converters.vaccineStatusToInt(_tmpArgentinaVaccineInfo.getStatus()));
              if (_tmpArgentinaVaccineInfo.getLegend() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, _tmpArgentinaVaccineInfo.getLegend());
              }
            } else {
              stmt.bindNull(27);
              stmt.bindNull(28);
            }
            final VaccineInfo _tmpForeignVaccineInfo = _tmpHealthInfo.getForeignVaccineInfo();
            if (_tmpForeignVaccineInfo != null) {
              stmt.bindLong(29, __converters.vaccineStatusToInt(_tmpForeignVaccineInfo.getStatus()));
              if (_tmpForeignVaccineInfo.getLegend() == null) {
                stmt.bindNull(30);
              } else {
                stmt.bindString(30, _tmpForeignVaccineInfo.getLegend());
              }
            } else {
              stmt.bindNull(29);
              stmt.bindNull(30);
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The WHERE key comes from the same object, so the row updated is the one whose stored dni
        // equals value.getDni(); if no row matches, nothing changes and no error is raised.
        stmt.bindLong(31, value.getDni());
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement each time it
    // is acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of users is removed. Rows in the permit tables are not
        // touched by this statement.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  // Returns a deferred Completable; nothing is written until it is subscribed, and each
  // subscription performs the insert again.
  @Override
  public Completable insert(final LocalUser user) {
    // The callable's null return only signals completion; any exception thrown inside becomes the
    // Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Wrapping the single insert in a transaction means an exception during binding or
        // execution rolls it back, since setTransactionSuccessful is skipped and endTransaction
        // then discards the work.
        __db.beginTransaction();
        try {
          // Binds the user through the insertion adapter's bind method and executes INSERT OR
          // REPLACE.
          __insertionAdapterOfLocalUser.insert(user);
          // Marking success must come after the insert and before endTransaction; without it,
          // endTransaction would roll the insert back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction runs on both success and failure, committing only if the transaction
          // was marked successful.
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred like insert: the update runs on each subscription, and a missing row still completes
  // normally because the affected-row count from handle is not checked.
  @Override
  public Completable update(final LocalUser user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the user and executes the UPDATE OR ABORT statement.
          __updateAdapterOfLocalUser.handle(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Always ends the transaction, which commits only when the update returned without
          // throwing.
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred delete of all rows in users, run once per subscription.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released after it ends, so it is
        // returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete runs the DELETE; the number of removed rows is ignored, so an
          // empty table completes the same way.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the shared statement is not handed out while
          // this call still owns it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Returns a Single holding the first user row, rebuilt into nested objects; an empty table makes
  // the Single fail with EmptyResultSetException rather than emit a value.
  @Override
  public Single<LocalUser> select() {
    // LIMIT 1 bounds the result to one row even if the table holds several; which row comes first
    // is not fixed by an ORDER BY.
    final String _sql = "SELECT * FROM users limit 1";
    // The query has zero bind arguments, so the acquired statement needs no binding before it is
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<LocalUser> _callable = new Callable<LocalUser>() {
      @Override
      public LocalUser call() throws Exception {
        // Runs without an explicit transaction because only one table is read; the cursor is
        // closed in the finally block whatever happens.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before reading; a missing column throws
          // here, so a schema that no longer matches fails before any value is read.
          final int _cursorIndexOfDni = CursorUtil.getColumnIndexOrThrow(_cursor, "dni");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
          final int _cursorIndexOfLastNames = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNames");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfCoep = CursorUtil.getColumnIndexOrThrow(_cursor, "coep");
          final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_tag");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_reason");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_header");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_updatedAt");
          final int _cursorIndexOfNegativeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_negativeAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_argstatus");
          final int _cursorIndexOfLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_arglegend");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forstatus");
          final int _cursorIndexOfLegend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forlegend");
          final LocalUser _result;
          // moveToFirst is false only when the table is empty; that case leaves _result null,
          // which is turned into an error below.
          if(_cursor.moveToFirst()) {
            final long _tmpDni;
            _tmpDni = _cursor.getLong(_cursorIndexOfDni);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthDate;
            _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            final String _tmpNames;
            _tmpNames = _cursor.getString(_cursorIndexOfNames);
            final String _tmpLastNames;
            _tmpLastNames = _cursor.getString(_cursorIndexOfLastNames);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final LocalAddress _tmpAddress;
            // The address is rebuilt only if at least one of its nine columns is non-NULL; for
            // example a row with only postalCode set yields a LocalAddress whose other eight
            // fields are null.
            if (!(_cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfDoor) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfOthers))) {
              final String _tmpProvince;
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
              final String _tmpLocality;
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
              final String _tmpApartment;
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
              final String _tmpStreet;
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              final String _tmpNumber;
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              final String _tmpFloor;
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
              final String _tmpDoor;
              _tmpDoor = _cursor.getString(_cursorIndexOfDoor);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpOthers;
              _tmpOthers = _cursor.getString(_cursorIndexOfOthers);
              _tmpAddress = new LocalAddress(_tmpProvince,_tmpLocality,_tmpApartment,_tmpStreet,_tmpNumber,_tmpFloor,_tmpDoor,_tmpPostalCode,_tmpOthers);
            }  else  {
              _tmpAddress = null;
            }
            final LocalLocation _tmpLocation;
            // A location is created when either coordinate is non-NULL, so a row with only
            // latitude set yields a LocalLocation with a null longitude.
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              final String _tmpLatitude;
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              final String _tmpLongitude;
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              _tmpLocation = new LocalLocation(_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpLocation = null;
            }
            final LocalState _tmpCurrentState;
            // The state object exists if any of its 13 columns, including the nested coep, pims
            // and health-info columns, holds a value; a row with only pims_tag set still produces
            // a LocalState.
            if (!(_cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
              final UserStatus _tmpUserStatus;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfUserStatus);
              // The stored text is turned back into a UserStatus by the same converter that wrote
              // it; a NULL column is passed to the converter as a null string.
              _tmpUserStatus = __converters.stringToStatus(_tmp);
              final String _tmpExpirationDate;
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              final LocalCoep _tmpCoep;
              // coep is built when either coep or contactInformation is non-NULL, otherwise the
              // state's coep is null.
              if (!(_cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation))) {
                final String _tmpCoep_1;
                _tmpCoep_1 = _cursor.getString(_cursorIndexOfCoep);
                final String _tmpContactInformation;
                _tmpContactInformation = _cursor.getString(_cursorIndexOfContactInformation);
                _tmpCoep = new LocalCoep(_tmpCoep_1,_tmpContactInformation);
              }  else  {
                _tmpCoep = null;
              }
              final LocalPims _tmpPims;
              if (!(_cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason))) {
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _tmpPims = new LocalPims(_tmpTag,_tmpReason);
              }  else  {
                _tmpPims = null;
              }
              final LocalHealthInfo _tmpHealthInfo;
              // Health info exists when any of its seven columns is set, including the four
              // vaccine columns, so a lone vaccine legend is enough to create it.
              if (!(_cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                final String _tmpHeader;
                _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpNegativeAt;
                _tmpNegativeAt = _cursor.getString(_cursorIndexOfNegativeAt);
                final VaccineInfo _tmpArgentinaVaccineInfo;
                // The first VaccineInfo is rebuilt when its status or its legend column is
                // non-NULL; the status int is decoded by intToVaccineStatus.
                if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend))) {
                  final VaccineStatus _tmpStatus;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                  // The integer read here is the value written earlier by vaccineStatusToInt, so
                  // both converter methods must stay inverse to each other.
                  _tmpStatus = __converters.intToVaccineStatus(_tmp_1);
                  final String _tmpLegend;
                  _tmpLegend = _cursor.getString(_cursorIndexOfLegend);
                  _tmpArgentinaVaccineInfo = new VaccineInfo(_tmpStatus,_tmpLegend);
                }  else  {
                  _tmpArgentinaVaccineInfo = null;
                }
                final VaccineInfo _tmpForeignVaccineInfo;
                if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                  final VaccineStatus _tmpStatus_1;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfStatus_1);
                  _tmpStatus_1 = __converters.intToVaccineStatus(_tmp_2);
                  final String _tmpLegend_1;
                  _tmpLegend_1 = _cursor.getString(_cursorIndexOfLegend_1);
                  _tmpForeignVaccineInfo = new VaccineInfo(_tmpStatus_1,_tmpLegend_1);
                }  else  {
                  _tmpForeignVaccineInfo = null;
                }
                _tmpHealthInfo = new LocalHealthInfo(_tmpHeader,_tmpUpdatedAt,_tmpNegativeAt,_tmpArgentinaVaccineInfo,_tmpForeignVaccineInfo);
              }  else  {
                _tmpHealthInfo = null;
              }
              _tmpCurrentState = new LocalState(_tmpUserStatus,_tmpExpirationDate,_tmpCoep,_tmpPims,_tmpHealthInfo);
            }  else  {
              _tmpCurrentState = null;
            }
            // LocalUser is always created once a row exists, even if every nested group came back
            // null; only dni and the five top-level strings are read unconditionally.
            _result = new LocalUser(_tmpDni,_tmpGender,_tmpBirthDate,_tmpNames,_tmpLastNames,_tmpPhone,_tmpAddress,_tmpLocation,_tmpCurrentState);
          }  else  {
            _result = null;
          }
          // An empty table ends in EmptyResultSetException, whose message includes the SQL text;
          // the Single delivers it as an error to the subscriber.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize ties _statement.release() to garbage collection of the callable, not to each call().
      // The same statement object serves every call.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // createSingle runs the callable on subscription, so every subscriber triggers a fresh query
    // on the shared statement.
    return RxRoom.createSingle(_callable);
  }

  // Like select, but also attaches the user's circulation and vacation permits; the user query and
  // both permit queries run inside one transaction so all three see the same data.
  @Override
  public Single<UserWithPermits> selectWithPermits() {
    final String _sql = "SELECT * FROM users limit 1";
    // The statement is created once per call to selectWithPermits and reused by every subscription
    // to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<UserWithPermits> _callable = new Callable<UserWithPermits>() {
      @Override
      public UserWithPermits call() throws Exception {
        // The transaction spans the user query and both relation fetches; without it another write
        // could change the permits between the reads.
        __db.beginTransaction();
        try {
          // The cursor is walked twice, once to collect keys and once to build the result, so it
          // must support repositioning.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDni = CursorUtil.getColumnIndexOrThrow(_cursor, "dni");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfLastNames = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNames");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfCoep = CursorUtil.getColumnIndexOrThrow(_cursor, "coep");
            final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_tag");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_reason");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_header");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_updatedAt");
            final int _cursorIndexOfNegativeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_negativeAt");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_argstatus");
            final int _cursorIndexOfLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_arglegend");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forstatus");
            final int _cursorIndexOfLegend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forlegend");
            // Both maps are keyed by dni and start with an empty list per key; the relation
            // fetchers fill these same lists in place, so no list is replaced after this point.
            final LongSparseArray<ArrayList<LocalCirculationPermit>> _collectionPermits = new LongSparseArray<ArrayList<LocalCirculationPermit>>(10);
            final LongSparseArray<ArrayList<LocalVacationPermit>> _collectionVacationPermits = new LongSparseArray<ArrayList<LocalVacationPermit>>(10);
            // First pass collects every dni in the result; with LIMIT 1 this loop runs at most
            // once. Each key gets one list in each map, and a repeated key reuses the existing
            // list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfDni);
              ArrayList<LocalCirculationPermit> _tmpPermitsCollection = _collectionPermits.get(_tmpKey);
              if (_tmpPermitsCollection == null) {
                _tmpPermitsCollection = new ArrayList<LocalCirculationPermit>();
                _collectionPermits.put(_tmpKey, _tmpPermitsCollection);
              }
              final long _tmpKey_1;
              // The key is read a second time for the vacation map; it is the same dni column, so
              // both maps end up with identical key sets.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDni);
              ArrayList<LocalVacationPermit> _tmpVacationPermitsCollection = _collectionVacationPermits.get(_tmpKey_1);
              if (_tmpVacationPermitsCollection == null) {
                _tmpVacationPermitsCollection = new ArrayList<LocalVacationPermit>();
                _collectionVacationPermits.put(_tmpKey_1, _tmpVacationPermitsCollection);
              }
            }
            // Moves the cursor back before the first row after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // Loads circulation permits for all collected dni values and appends them into the
            // lists already stored in _collectionPermits.
            __fetchRelationshippermitsAsarGobCoronavirusDataLocalModeloLocalCirculationPermit(_collectionPermits);
            __fetchRelationshipvacationPermitsAsarGobCoronavirusDataLocalModeloLocalVacationPermit(_collectionVacationPermits);
            final UserWithPermits _result;
            // Only the first row becomes the result; an empty result skips straight to the
            // EmptyResultSetException below.
            if(_cursor.moveToFirst()) {
              final LocalUser _tmpUser;
              // Here the user itself becomes null only when all 30 user columns are NULL; a row
              // with just a dni value still yields a LocalUser.
              if (!(_cursor.isNull(_cursorIndexOfDni) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfNames) && _cursor.isNull(_cursorIndexOfLastNames) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfDoor) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfOthers) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                final long _tmpDni;
                _tmpDni = _cursor.getLong(_cursorIndexOfDni);
                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                final String _tmpBirthDate;
                _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                final String _tmpNames;
                _tmpNames = _cursor.getString(_cursorIndexOfNames);
                final String _tmpLastNames;
                _tmpLastNames = _cursor.getString(_cursorIndexOfLastNames);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final LocalAddress _tmpAddress;
                if (!(_cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfDoor) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfOthers))) {
                  final String _tmpProvince;
                  _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                  final String _tmpLocality;
                  _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
                  final String _tmpApartment;
                  _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                  final String _tmpNumber;
                  _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                  final String _tmpFloor;
                  _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                  final String _tmpDoor;
                  _tmpDoor = _cursor.getString(_cursorIndexOfDoor);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final String _tmpOthers;
                  _tmpOthers = _cursor.getString(_cursorIndexOfOthers);
                  _tmpAddress = new LocalAddress(_tmpProvince,_tmpLocality,_tmpApartment,_tmpStreet,_tmpNumber,_tmpFloor,_tmpDoor,_tmpPostalCode,_tmpOthers);
                }  else  {
                  _tmpAddress = null;
                }
                final LocalLocation _tmpLocation;
                if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                  final String _tmpLatitude;
                  _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                  final String _tmpLongitude;
                  _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                  _tmpLocation = new LocalLocation(_tmpLatitude,_tmpLongitude);
                }  else  {
                  _tmpLocation = null;
                }
                final LocalState _tmpCurrentState;
                if (!(_cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                  final UserStatus _tmpUserStatus;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfUserStatus);
                  _tmpUserStatus = __converters.stringToStatus(_tmp);
                  final String _tmpExpirationDate;
                  _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                  final LocalCoep _tmpCoep;
                  if (!(_cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation))) {
                    final String _tmpCoep_1;
                    _tmpCoep_1 = _cursor.getString(_cursorIndexOfCoep);
                    final String _tmpContactInformation;
                    _tmpContactInformation = _cursor.getString(_cursorIndexOfContactInformation);
                    _tmpCoep = new LocalCoep(_tmpCoep_1,_tmpContactInformation);
                  }  else  {
                    _tmpCoep = null;
                  }
                  final LocalPims _tmpPims;
                  if (!(_cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason))) {
                    final String _tmpTag;
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                    final String _tmpReason;
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    _tmpPims = new LocalPims(_tmpTag,_tmpReason);
                  }  else  {
                    _tmpPims = null;
                  }
                  final LocalHealthInfo _tmpHealthInfo;
                  if (!(_cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                    final String _tmpHeader;
                    _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                    final String _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final String _tmpNegativeAt;
                    _tmpNegativeAt = _cursor.getString(_cursorIndexOfNegativeAt);
                    final VaccineInfo _tmpArgentinaVaccineInfo;
                    if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend))) {
                      final VaccineStatus _tmpStatus;
                      final int _tmp_1;
                      _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                      _tmpStatus = __converters.intToVaccineStatus(_tmp_1);
                      final String _tmpLegend;
                      _tmpLegend = _cursor.getString(_cursorIndexOfLegend);
                      _tmpArgentinaVaccineInfo = new VaccineInfo(_tmpStatus,_tmpLegend);
                    }  else  {
                      _tmpArgentinaVaccineInfo = null;
                    }
                    final VaccineInfo _tmpForeignVaccineInfo;
                    if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                      final VaccineStatus _tmpStatus_1;
                      final int _tmp_2;
                      _tmp_2 = _cursor.getInt(_cursorIndexOfStatus_1);
                      _tmpStatus_1 = __converters.intToVaccineStatus(_tmp_2);
                      final String _tmpLegend_1;
                      _tmpLegend_1 = _cursor.getString(_cursorIndexOfLegend_1);
                      _tmpForeignVaccineInfo = new VaccineInfo(_tmpStatus_1,_tmpLegend_1);
                    }  else  {
                      _tmpForeignVaccineInfo = null;
                    }
                    _tmpHealthInfo = new LocalHealthInfo(_tmpHeader,_tmpUpdatedAt,_tmpNegativeAt,_tmpArgentinaVaccineInfo,_tmpForeignVaccineInfo);
                  }  else  {
                    _tmpHealthInfo = null;
                  }
                  _tmpCurrentState = new LocalState(_tmpUserStatus,_tmpExpirationDate,_tmpCoep,_tmpPims,_tmpHealthInfo);
                }  else  {
                  _tmpCurrentState = null;
                }
                _tmpUser = new LocalUser(_tmpDni,_tmpGender,_tmpBirthDate,_tmpNames,_tmpLastNames,_tmpPhone,_tmpAddress,_tmpLocation,_tmpCurrentState);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<LocalCirculationPermit> _tmpPermitsCollection;
              final long _tmpKey;
              // The dni key is read again to find the lists filled by the fetchers for this row.
              _tmpKey = _cursor.getLong(_cursorIndexOfDni);
              _tmpPermitsCollection = _collectionPermits.get(_tmpKey);
              // The fallback empty list covers a key absent from the map; for the first row the
              // first pass always inserted one, so the filled list is normally used, empty when
              // the user has no permits.
              final ArrayList<LocalCirculationPermit> _tmpPermits = _tmpPermitsCollection != null ? _tmpPermitsCollection : new ArrayList<LocalCirculationPermit>();
              final ArrayList<LocalVacationPermit> _tmpVacationPermitsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDni);
              _tmpVacationPermitsCollection = _collectionVacationPermits.get(_tmpKey_1);
              final ArrayList<LocalVacationPermit> _tmpVacationPermits = _tmpVacationPermitsCollection != null ? _tmpVacationPermitsCollection : new ArrayList<LocalVacationPermit>();
              // Bundles the rebuilt user with the two permit lists; the lists are the same objects
              // the fetchers filled.
              _result = new UserWithPermits(_tmpUser,_tmpPermits,_tmpVacationPermits);
            }  else  {
              _result = null;
            }
            // As in select, an empty table becomes EmptyResultSetException; it is thrown before
            // setTransactionSuccessful, so the read transaction ends without being marked
            // successful.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // The transaction is marked successful only after the result is fully built; any
            // exception earlier skips this line.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the read transaction after the cursor has already been closed by the inner
          // finally.
          __db.endTransaction();
        }
      }

      // The query has no arguments, so sharing this one statement across every call needs no
      // rebinding between runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return RxRoom.createSingle(_callable);
  }

  // Returns an Observable that runs the same user-with-permits read first on subscription and
  // again whenever any of the three watched tables changes.
  @Override
  public Observable<UserWithPermits> selectWithPermitsFlow() {
    final String _sql = "SELECT * FROM users limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final RoomDatabase _db = __db;
    // Tables whose changes re-run the query: a write to permits or vacationPermits refreshes the
    // result even though the main query reads only users.
    final String[] _tableNames = {"permits", "vacationPermits", "users"};
    final Callable<UserWithPermits> _callable = new Callable<UserWithPermits>() {
      @Override
      public UserWithPermits call() throws Exception {
        __db.beginTransaction();
        try {
          // Same two-pass cursor use as selectWithPermits: collect keys, rewind, fetch relations,
          // then build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDni = CursorUtil.getColumnIndexOrThrow(_cursor, "dni");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfLastNames = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNames");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfCoep = CursorUtil.getColumnIndexOrThrow(_cursor, "coep");
            final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_tag");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "pims_reason");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_header");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_updatedAt");
            final int _cursorIndexOfNegativeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_negativeAt");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_argstatus");
            final int _cursorIndexOfLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_arglegend");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forstatus");
            final int _cursorIndexOfLegend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "health_info_forlegend");
            // One list per dni for each permit table, filled in place by the two fetch methods
            // below.
            final LongSparseArray<ArrayList<LocalCirculationPermit>> _collectionPermits = new LongSparseArray<ArrayList<LocalCirculationPermit>>(10);
            final LongSparseArray<ArrayList<LocalVacationPermit>> _collectionVacationPermits = new LongSparseArray<ArrayList<LocalVacationPermit>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfDni);
              ArrayList<LocalCirculationPermit> _tmpPermitsCollection = _collectionPermits.get(_tmpKey);
              if (_tmpPermitsCollection == null) {
                _tmpPermitsCollection = new ArrayList<LocalCirculationPermit>();
                _collectionPermits.put(_tmpKey, _tmpPermitsCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDni);
              ArrayList<LocalVacationPermit> _tmpVacationPermitsCollection = _collectionVacationPermits.get(_tmpKey_1);
              if (_tmpVacationPermitsCollection == null) {
                _tmpVacationPermitsCollection = new ArrayList<LocalVacationPermit>();
                _collectionVacationPermits.put(_tmpKey_1, _tmpVacationPermitsCollection);
              }
            }
            // Rewinds the cursor after the key pass so the first row can be read again below.
            _cursor.moveToPosition(-1);
            __fetchRelationshippermitsAsarGobCoronavirusDataLocalModeloLocalCirculationPermit(_collectionPermits);
            __fetchRelationshipvacationPermitsAsarGobCoronavirusDataLocalModeloLocalVacationPermit(_collectionVacationPermits);
            // An empty result yields null here instead of an error, so the stream emits nothing.
            final UserWithPermits _result;
            // Unlike selectWithPermits, no exception follows a missing row; the null result is
            // handed to the observable machinery instead.
            if(_cursor.moveToFirst()) {
              final LocalUser _tmpUser;
              // The user is null only when all 30 of its columns are NULL, the same rule as in
              // selectWithPermits.
              if (!(_cursor.isNull(_cursorIndexOfDni) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfNames) && _cursor.isNull(_cursorIndexOfLastNames) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfDoor) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfOthers) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                final long _tmpDni;
                _tmpDni = _cursor.getLong(_cursorIndexOfDni);
                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                final String _tmpBirthDate;
                _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                final String _tmpNames;
                _tmpNames = _cursor.getString(_cursorIndexOfNames);
                final String _tmpLastNames;
                _tmpLastNames = _cursor.getString(_cursorIndexOfLastNames);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final LocalAddress _tmpAddress;
                if (!(_cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfDoor) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfOthers))) {
                  final String _tmpProvince;
                  _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                  final String _tmpLocality;
                  _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
                  final String _tmpApartment;
                  _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                  final String _tmpNumber;
                  _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                  final String _tmpFloor;
                  _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                  final String _tmpDoor;
                  _tmpDoor = _cursor.getString(_cursorIndexOfDoor);
                  final String _tmpPostalCode;
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                  final String _tmpOthers;
                  _tmpOthers = _cursor.getString(_cursorIndexOfOthers);
                  _tmpAddress = new LocalAddress(_tmpProvince,_tmpLocality,_tmpApartment,_tmpStreet,_tmpNumber,_tmpFloor,_tmpDoor,_tmpPostalCode,_tmpOthers);
                }  else  {
                  _tmpAddress = null;
                }
                final LocalLocation _tmpLocation;
                if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                  final String _tmpLatitude;
                  _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                  final String _tmpLongitude;
                  _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                  _tmpLocation = new LocalLocation(_tmpLatitude,_tmpLongitude);
                }  else  {
                  _tmpLocation = null;
                }
                final LocalState _tmpCurrentState;
                if (!(_cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                  final UserStatus _tmpUserStatus;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfUserStatus);
                  _tmpUserStatus = __converters.stringToStatus(_tmp);
                  final String _tmpExpirationDate;
                  _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                  final LocalCoep _tmpCoep;
                  if (!(_cursor.isNull(_cursorIndexOfCoep) && _cursor.isNull(_cursorIndexOfContactInformation))) {
                    final String _tmpCoep_1;
                    _tmpCoep_1 = _cursor.getString(_cursorIndexOfCoep);
                    final String _tmpContactInformation;
                    _tmpContactInformation = _cursor.getString(_cursorIndexOfContactInformation);
                    _tmpCoep = new LocalCoep(_tmpCoep_1,_tmpContactInformation);
                  }  else  {
                    _tmpCoep = null;
                  }
                  final LocalPims _tmpPims;
                  if (!(_cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfReason))) {
                    final String _tmpTag;
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                    final String _tmpReason;
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    _tmpPims = new LocalPims(_tmpTag,_tmpReason);
                  }  else  {
                    _tmpPims = null;
                  }
                  final LocalHealthInfo _tmpHealthInfo;
                  if (!(_cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfNegativeAt) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                    final String _tmpHeader;
                    _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                    final String _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final String _tmpNegativeAt;
                    _tmpNegativeAt = _cursor.getString(_cursorIndexOfNegativeAt);
                    final VaccineInfo _tmpArgentinaVaccineInfo;
                    if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLegend))) {
                      final VaccineStatus _tmpStatus;
                      final int _tmp_1;
                      _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                      _tmpStatus = __converters.intToVaccineStatus(_tmp_1);
                      final String _tmpLegend;
                      _tmpLegend = _cursor.getString(_cursorIndexOfLegend);
                      _tmpArgentinaVaccineInfo = new VaccineInfo(_tmpStatus,_tmpLegend);
                    }  else  {
                      _tmpArgentinaVaccineInfo = null;
                    }
                    final VaccineInfo _tmpForeignVaccineInfo;
                    if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLegend_1))) {
                      final VaccineStatus _tmpStatus_1;
                      final int _tmp_2;
                      _tmp_2 = _cursor.getInt(_cursorIndexOfStatus_1);
                      _tmpStatus_1 = __converters.intToVaccineStatus(_tmp_2);
                      final String _tmpLegend_1;
                      _tmpLegend_1 = _cursor.getString(_cursorIndexOfLegend_1);
                      _tmpForeignVaccineInfo = new VaccineInfo(_tmpStatus_1,_tmpLegend_1);
                    }  else  {
                      _tmpForeignVaccineInfo = null;
                    }
                    _tmpHealthInfo = new LocalHealthInfo(_tmpHeader,_tmpUpdatedAt,_tmpNegativeAt,_tmpArgentinaVaccineInfo,_tmpForeignVaccineInfo);
                  }  else  {
                    _tmpHealthInfo = null;
                  }
                  _tmpCurrentState = new LocalState(_tmpUserStatus,_tmpExpirationDate,_tmpCoep,_tmpPims,_tmpHealthInfo);
                }  else  {
                  _tmpCurrentState = null;
                }
                _tmpUser = new LocalUser(_tmpDni,_tmpGender,_tmpBirthDate,_tmpNames,_tmpLastNames,_tmpPhone,_tmpAddress,_tmpLocation,_tmpCurrentState);
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<LocalCirculationPermit> _tmpPermitsCollection;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfDni);
              _tmpPermitsCollection = _collectionPermits.get(_tmpKey);
              final ArrayList<LocalCirculationPermit> _tmpPermits = _tmpPermitsCollection != null ? _tmpPermitsCollection : new ArrayList<LocalCirculationPermit>();
              final ArrayList<LocalVacationPermit> _tmpVacationPermitsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDni);
              _tmpVacationPermitsCollection = _collectionVacationPermits.get(_tmpKey_1);
              final ArrayList<LocalVacationPermit> _tmpVacationPermits = _tmpVacationPermitsCollection != null ? _tmpVacationPermitsCollection : new ArrayList<LocalVacationPermit>();
              _result = new UserWithPermits(_tmpUser,_tmpPermits,_tmpVacationPermits);
            }  else  {
              _result = null;
            }
            // An empty table still reaches this line, so the transaction commits and the callable
            // returns null.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when this callable is collected; until then each re-run of
      // the observable reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // The true flag runs each query inside a transaction; the callable is invoked once at
    // subscription and again after each invalidation of the three named tables.
    return RxRoom.createObservable(_db, true, _tableNames, _callable);
  }

  // Fills the caller's lists with circulation permits whose userId matches a key in _map; rows for
  // other users are ignored, and keys without permits keep empty lists.
  private void __fetchRelationshippermitsAsarGobCoronavirusDataLocalModeloLocalCirculationPermit(LongSparseArray<ArrayList<LocalCirculationPermit>> _map) {
    // No keys means no query at all; this also ends the recursion when a chunk would be empty.
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys.
    if (_map.size() > 999) {
      // Splits the keys into sub-maps of at most 999, keeping each IN list within SQLite's default
      // limit on bound parameters. For 2500 keys the chunks hold 999, 999 and 502 keys.
      LongSparseArray<ArrayList<LocalCirculationPermit>> _tmpInnerMap = new LongSparseArray<ArrayList<LocalCirculationPermit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk stores the same list objects as the outer map, so permits added to a chunk's
        // lists appear in the caller's lists without copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and replaced by a fresh map; each chunk has at most 999
        // keys, so the recursive call takes the direct query path.
        if (_tmpIndex == 999) {
          __fetchRelationshippermitsAsarGobCoronavirusDataLocalModeloLocalCirculationPermit(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LocalCirculationPermit>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining partial chunk, the 502 keys in the 2500-key example.
      if (_tmpIndex > 0) {
        __fetchRelationshippermitsAsarGobCoronavirusDataLocalModeloLocalCirculationPermit(_tmpInnerMap);
      }
      // All chunks have been processed recursively, so the direct query below must not also run
      // for the full map.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list receives one placeholder per key; the closing parenthesis is appended after the
    // placeholders.
    _stringBuilder.append("SELECT `userId`,`sube`,`plate`,`url`,`permitExpirationDate`,`activityType`,`reason`,`certificateId`,`permitType` FROM `permits` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    // Appends one question mark per key separated by commas; for 3 keys the query ends in IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order to positions 1 through n, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The relation query runs without its own transaction; callers here already hold one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Missing userId column means rows cannot be matched to users, so the method returns and the
      // lists stay empty; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for an absent column instead of throwing, so each field below
      // falls back to 0 or null when its column is missing.
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfSube = CursorUtil.getColumnIndex(_cursor, "sube");
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndex(_cursor, "plate");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfPermitExpirationDate = CursorUtil.getColumnIndex(_cursor, "permitExpirationDate");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndex(_cursor, "activityType");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndex(_cursor, "reason");
      final int _cursorIndexOfCertificateId = CursorUtil.getColumnIndex(_cursor, "certificateId");
      final int _cursorIndexOfPermitType = CursorUtil.getColumnIndex(_cursor, "permitType");
      // Each permit row is appended to the list of its userId; a user with several permits gets
      // several entries in cursor order.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null lookup means the row's userId is not among the requested keys, and the row is
        // skipped.
        final ArrayList<LocalCirculationPermit> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalCirculationPermit _item_1;
          final long _tmpUserId;
          // A missing userId column yields 0 for the permit's userId, though the lookup above has
          // already required that column.
          if (_cursorIndexOfUserId_1 == -1) {
            _tmpUserId = 0;
          }  else  {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId_1);
          }
          final String _tmpSube;
          if (_cursorIndexOfSube == -1) {
            _tmpSube = null;
          }  else  {
            _tmpSube = _cursor.getString(_cursorIndexOfSube);
          }
          final String _tmpPlate;
          if (_cursorIndexOfPlate == -1) {
            _tmpPlate = null;
          }  else  {
            _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          }  else  {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpPermitExpirationDate;
          if (_cursorIndexOfPermitExpirationDate == -1) {
            _tmpPermitExpirationDate = null;
          }  else  {
            _tmpPermitExpirationDate = _cursor.getString(_cursorIndexOfPermitExpirationDate);
          }
          final String _tmpActivityType;
          if (_cursorIndexOfActivityType == -1) {
            _tmpActivityType = null;
          }  else  {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final String _tmpReason;
          if (_cursorIndexOfReason == -1) {
            _tmpReason = null;
          }  else  {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          // certificateId defaults to 0 when its column is absent, since it is a primitive int.
          final int _tmpCertificateId;
          if (_cursorIndexOfCertificateId == -1) {
            _tmpCertificateId = 0;
          }  else  {
            _tmpCertificateId = _cursor.getInt(_cursorIndexOfCertificateId);
          }
          final CirculationPermitType _tmpPermitType;
          // The permit type is stored as an int and decoded by intToPermitType; an absent column
          // leaves the type null.
          if (_cursorIndexOfPermitType == -1) {
            _tmpPermitType = null;
          }  else  {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPermitType);
            _tmpPermitType = __converters.intToPermitType(_tmp);
          }
          // Builds the permit from the nine values in the same order as the SELECT columns.
          _item_1 = new LocalCirculationPermit(_tmpUserId,_tmpSube,_tmpPlate,_tmpUrl,_tmpPermitExpirationDate,_tmpActivityType,_tmpReason,_tmpCertificateId,_tmpPermitType);
          // Appending to the shared list is how the result reaches the caller's map and, through
          // it, UserWithPermits.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when userId is missing.
      _cursor.close();
    }
  }

  // Same batching and in-place filling as the circulation-permit fetcher, but for rows of
  // vacationPermits.
  private void __fetchRelationshipvacationPermitsAsarGobCoronavirusDataLocalModeloLocalVacationPermit(
      LongSparseArray<ArrayList<LocalVacationPermit>> _map) {
    // Empty key set: nothing to query, lists unchanged.
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys.
    if (_map.size() > 999) {
      // Chunks of at most 999 keys share their list objects with _map, so results flow back to the
      // caller.
      LongSparseArray<ArrayList<LocalVacationPermit>> _tmpInnerMap = new LongSparseArray<ArrayList<LocalVacationPermit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies key and list reference; the lists are not duplicated.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipvacationPermitsAsarGobCoronavirusDataLocalModeloLocalVacationPermit(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LocalVacationPermit>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvacationPermitsAsarGobCoronavirusDataLocalModeloLocalVacationPermit(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Nine columns are selected; their names are looked up below by name, so their order here does
    // not matter for reading.
    _stringBuilder.append("SELECT `userId`,`startDate`,`endDate`,`destination`,`transportation`,`plate`,`url`,`type`,`certificateId` FROM `vacationPermits` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each requested dni to its placeholder, positions 1 through n.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a userId column no row can be matched, so the lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndex(_cursor, "destination");
      final int _cursorIndexOfTransportation = CursorUtil.getColumnIndex(_cursor, "transportation");
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndex(_cursor, "plate");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfCertificateId = CursorUtil.getColumnIndex(_cursor, "certificateId");
      // Rows are appended to their user's list in the order the cursor returns them.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose userId was not requested have no list and are skipped.
        final ArrayList<LocalVacationPermit> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalVacationPermit _item_1;
          final long _tmpUserId;
          if (_cursorIndexOfUserId_1 == -1) {
            _tmpUserId = 0;
          }  else  {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId_1);
          }
          final String _tmpStartDate;
          if (_cursorIndexOfStartDate == -1) {
            _tmpStartDate = null;
          }  else  {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursorIndexOfEndDate == -1) {
            _tmpEndDate = null;
          }  else  {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpDestination;
          if (_cursorIndexOfDestination == -1) {
            _tmpDestination = null;
          }  else  {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final String _tmpTransportation;
          if (_cursorIndexOfTransportation == -1) {
            _tmpTransportation = null;
          }  else  {
            _tmpTransportation = _cursor.getString(_cursorIndexOfTransportation);
          }
          final String _tmpPlate;
          if (_cursorIndexOfPlate == -1) {
            _tmpPlate = null;
          }  else  {
            _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          }  else  {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          // type is kept as a plain string here, with no converter involved, unlike permitType in
          // the circulation fetcher.
          final String _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          }  else  {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpCertificateId;
          if (_cursorIndexOfCertificateId == -1) {
            _tmpCertificateId = 0;
          }  else  {
            _tmpCertificateId = _cursor.getInt(_cursorIndexOfCertificateId);
          }
          // Builds the vacation permit from the nine values; missing columns have already been
          // replaced by null or 0.
          _item_1 = new LocalVacationPermit(_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpDestination,_tmpTransportation,_tmpPlate,_tmpUrl,_tmpType,_tmpCertificateId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on both normal completion and the early return.
      _cursor.close();
    }
  }
}
